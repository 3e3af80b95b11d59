/*
 * Binds the single-select row's value TextView over the label bound by the parent constructor.
 * unbind nulls its own target first, so a repeated call throws before any field is touched. It
 * then clears value and delegates to the parent for label.
 */
package com.jd.jtc.app.report;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class ReportFormRecyclerViewAdapter$SelectViewHolder_ViewBinding extends ReportFormRecyclerViewAdapter$LabelViewHolder_ViewBinding {
  private ReportFormRecyclerViewAdapter.SelectViewHolder target;

  @UiThread
  public ReportFormRecyclerViewAdapter$SelectViewHolder_ViewBinding(ReportFormRecyclerViewAdapter.SelectViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportFormRecyclerViewAdapter.SelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;

    super.unbind();
  }
}
