/*
 * Base ButterKnife binding for every labelled form row: it looks up the required label TextView in
 * the row view and stores it on the holder, and unbind nulls it again. Subclass bindings call this
 * constructor first and this unbind last, so the label is bound before and cleared after their own
 * fields.
 */
package com.jd.jtc.app.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class ReportFormRecyclerViewAdapter$LabelViewHolder_ViewBinding implements Unbinder {
  private ReportFormRecyclerViewAdapter.LabelViewHolder target;

  @UiThread
  public ReportFormRecyclerViewAdapter$LabelViewHolder_ViewBinding(ReportFormRecyclerViewAdapter.LabelViewHolder target,
      View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFormRecyclerViewAdapter.LabelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
