/*
 * Binds the multi-select row's value TextView after the parent binding fills the label. It uses
 * the same id as the single-select row because both rows share one layout. unbind clears value
 * first and then lets the parent clear label and its own target.
 */
package com.jd.jtc.app.report;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class ReportFormRecyclerViewAdapter$MultiSelectViewHolder_ViewBinding extends ReportFormRecyclerViewAdapter$LabelViewHolder_ViewBinding {
  private ReportFormRecyclerViewAdapter.MultiSelectViewHolder target;

  @UiThread
  public ReportFormRecyclerViewAdapter$MultiSelectViewHolder_ViewBinding(ReportFormRecyclerViewAdapter.MultiSelectViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportFormRecyclerViewAdapter.MultiSelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;

    super.unbind();
  }
}
