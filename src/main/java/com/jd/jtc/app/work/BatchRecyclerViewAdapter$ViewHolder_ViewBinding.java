/*
 * Fills a BatchRecyclerViewAdapter.ViewHolder's three TextView fields from its row view and clears
 * them again in unbind. The ids must exist in the row layout for the lookups to succeed.
 */
package com.jd.jtc.app.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class BatchRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BatchRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public BatchRecyclerViewAdapter$ViewHolder_ViewBinding(BatchRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view found is not a TextView.
    target.batch = Utils.findRequiredViewAsType(source, R.id.batch, "field 'batch'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the member is set to null.
    BatchRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batch = null;
    target.category = null;
    target.progress = null;
  }
}
