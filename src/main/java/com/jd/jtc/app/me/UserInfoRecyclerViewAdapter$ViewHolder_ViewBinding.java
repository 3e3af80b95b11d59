/*
 * Binds and unbinds the two text views of one UserInfoRecyclerViewAdapter row. The constructor
 * looks up label and value in the row view and fails if either is missing. unbind nulls both
 * fields and detaches this binding from its holder.
 */
package com.jd.jtc.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class UserInfoRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserInfoRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public UserInfoRecyclerViewAdapter$ViewHolder_ViewBinding(UserInfoRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoRecyclerViewAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws here. This class has no
    // super.unbind to call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.value = null;
  }
}
