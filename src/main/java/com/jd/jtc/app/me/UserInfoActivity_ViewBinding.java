/*
 * Binds and unbinds UserInfoActivity's list. The constructor runs the base binding, then sets
 * recyclerView from the rv_user_info view. unbind clears that field before handing off to the base
 * class.
 */
package com.jd.jtc.app.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataActivity_ViewBinding;

public class UserInfoActivity_ViewBinding extends BaseLoadDataActivity_ViewBinding {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_user_info, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
