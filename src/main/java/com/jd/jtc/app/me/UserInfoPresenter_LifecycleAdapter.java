/*
 * Routes lifecycle events to UserInfoPresenter: onEvent for any-event dispatch, and loadData for
 * ON_START. When a MethodCallsLogger is given, each call runs only if approveCall accepts that
 * method name and number; without a logger, the calls always run.
 */
package com.jd.jtc.app.me;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class UserInfoPresenter_LifecycleAdapter implements GeneratedAdapter {
  final UserInfoPresenter presenter;

  UserInfoPresenter_LifecycleAdapter(UserInfoPresenter presenter) {
      this.presenter = presenter;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger validator) {
      boolean hasLogger = validator != null;
      if (onAny) {
          if (!hasLogger || validator.approveCall("onEvent", 4)) {
              presenter.onEvent(owner, event);
          }
          // Any-event dispatch returns here, so loadData is never reached in that pass.
          return;
      }
      if (event == Lifecycle.Event.ON_START) {
          if (!hasLogger || validator.approveCall("loadData", 1)) {
              presenter.loadData();
          }
      }
  }
}
