/*
 * Binds the two views of a process row: the TextView with id label becomes the name field, and the
 * rv_results RecyclerView becomes the nested form list. Unlike the form row bindings, it has no
 * parent binding, so unbind clears both fields itself and throws if called a second time.
 */
package com.jd.jtc.app.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class ReportProcessRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportProcessRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public ReportProcessRecyclerViewAdapter$ViewHolder_ViewBinding(ReportProcessRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.label, "field 'name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportProcessRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.recyclerView = null;
  }
}
