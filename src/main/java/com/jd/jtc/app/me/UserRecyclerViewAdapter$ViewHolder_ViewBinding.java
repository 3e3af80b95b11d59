/*
 * Binds and unbinds the one label view of a UserRecyclerViewAdapter row. The constructor fails if
 * the row view has no label. unbind nulls the label and detaches this binding from its holder.
 */
package com.jd.jtc.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class UserRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public UserRecyclerViewAdapter$ViewHolder_ViewBinding(UserRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRecyclerViewAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
