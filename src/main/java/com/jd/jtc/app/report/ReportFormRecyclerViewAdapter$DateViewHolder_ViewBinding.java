/*
 * Binds the date row's value TextView after the parent binding has filled the label. unbind
 * reverses this: it clears value, then delegates so the parent clears label. Each level keeps its
 * own target, so a second unbind throws at the first check.
 */
package com.jd.jtc.app.report;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class ReportFormRecyclerViewAdapter$DateViewHolder_ViewBinding extends ReportFormRecyclerViewAdapter$LabelViewHolder_ViewBinding {
  private ReportFormRecyclerViewAdapter.DateViewHolder target;

  @UiThread
  public ReportFormRecyclerViewAdapter$DateViewHolder_ViewBinding(ReportFormRecyclerViewAdapter.DateViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportFormRecyclerViewAdapter.DateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;

    super.unbind();
  }
}
