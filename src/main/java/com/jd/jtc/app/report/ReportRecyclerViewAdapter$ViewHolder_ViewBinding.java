/*
 * Binds a ReportRecyclerViewAdapter.ViewHolder's row views by id at construction, and clears them
 * again in unbind.
 */
package com.jd.jtc.app.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class ReportRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public ReportRecyclerViewAdapter$ViewHolder_ViewBinding(ReportRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the row layout; the quoted field name is
    // used in that error message.
    target.doneRatio = Utils.findRequiredViewAsType(source, R.id.done_ratio, "field 'doneRatio'", TextView.class);
    target.batch = Utils.findRequiredViewAsType(source, R.id.batch, "field 'batch'", TextView.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneRatio = null;
    target.batch = null;
    target.content = null;
  }
}
