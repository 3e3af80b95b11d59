/*
 * Routes lifecycle callbacks to a SignInPresenter. On the catch-all pass it calls onEvent with the
 * owner and event, and on ON_CREATE it calls init. When a MethodCallsLogger is given, each call
 * goes ahead only if the logger approves it.
 */
package com.jd.jtc.app.auth;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class SignInPresenter_LifecycleAdapter implements GeneratedAdapter {
    final SignInPresenter mReceiver;

    SignInPresenter_LifecycleAdapter(SignInPresenter mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // Call onEvent when there is no logger or the logger approves the call.
            if (!hasLogger || logger.approveCall("onEvent", 4)) {
                mReceiver.onEvent(owner, event);
            }
            // Returns after the catch-all call, so init runs only on the separate pass for
            // ON_CREATE.
            return;
        }

        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("init", 1)) {
                mReceiver.init();
            }
        }
    }
}
