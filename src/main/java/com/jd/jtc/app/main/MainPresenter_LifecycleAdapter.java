/*
 * Forwards lifecycle events from the lifecycle library to one MainPresenter. The onAny pass
 * reaches only onEvent and then returns, so init and release can only fire on the other pass. When
 * a MethodCallsLogger is given, each call happens only if the logger approves it; with no logger,
 * every matching call runs.
 */
package com.jd.jtc.app.main;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

/**
 * Routes lifecycle events to MainPresenter: onEvent on the onAny pass, init on ON_CREATE and
 * release on ON_DESTROY.
 */
public class MainPresenter_LifecycleAdapter implements GeneratedAdapter {
    final MainPresenter mReceiver;

    MainPresenter_LifecycleAdapter(MainPresenter mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The early return keeps the onAny pass from also reaching the ON_CREATE and ON_DESTROY
        // branches below.
        if (onAny) {
            if (!hasLogger || logger.approveCall("onEvent", 4)) {
                mReceiver.onEvent(owner, event);
            }
            return;
        }

        // The two checks are independent, and one event can match at most one of them.
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("init", 1)) {
                mReceiver.init();
            }
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("release", 1)) {
                mReceiver.release();
            }
        }
    }
}
