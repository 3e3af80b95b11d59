/*
 * Dispatches lifecycle events to a QrCodePresenter. For any-event dispatch it forwards to onEvent
 * and returns; otherwise it calls init() only on ON_CREATE. A MethodCallsLogger, when given, can
 * decline each call; with no logger every matching call goes through.
 */
package com.jd.jtc.app.me;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle.Event;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class QrCodePresenter_LifecycleAdapter implements GeneratedAdapter {
    final QrCodePresenter mReceiver;

    QrCodePresenter_LifecycleAdapter(QrCodePresenter mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            if (!hasLogger || logger.approveCall("onEvent", 4)) {
                mReceiver.onEvent(owner, event);
            }
            return;
        }

        if (event == Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("init", 1)) {
                mReceiver.init();
            }
        }
    }
}
