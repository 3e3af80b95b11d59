/*
 * Routes lifecycle events from a LifecycleOwner to ReportFacadePresenter. A catch-all call goes to
 * onEvent, and an ON_CREATE call runs init, which starts the presenter's event subscription.
 */
package com.jd.jtc.app.report;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class ReportFacadePresenter_LifecycleAdapter implements GeneratedAdapter {
  final ReportFacadePresenter presenter;

  ReportFacadePresenter_LifecycleAdapter(ReportFacadePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    // When a logger is present, each call must first pass logger.approveCall; without one every
    // call goes through.
    boolean hasLogger = logger != null;
    if (onAny) {
      if (!hasLogger || logger.approveCall("onEvent", 4)) {
        presenter.onEvent(owner, event);
      }
      // The catch-all branch returns early, so it never also runs init.
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      if (!hasLogger || logger.approveCall("init", 1)) {
        presenter.init();
      }
    }
  }
}
