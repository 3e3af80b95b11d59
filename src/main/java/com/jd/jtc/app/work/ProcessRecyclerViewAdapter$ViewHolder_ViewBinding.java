package com.jd.jtc.app.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class ProcessRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProcessRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public ProcessRecyclerViewAdapter$ViewHolder_ViewBinding(ProcessRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.progress = null;
  }
}
