/*
 * Routes lifecycle events to the detail presenter: ON_ANY dispatches go to onEvent, ON_START calls
 * loadData, and other events are ignored.
 */
package com.jd.jtc.app.news;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class NoticeDetailPresenter_LifecycleAdapter implements GeneratedAdapter {

    final NoticeDetailPresenter mReceiver;

    NoticeDetailPresenter_LifecycleAdapter(NoticeDetailPresenter receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // With a logger, the call happens only if approveCall accepts this method name and
            // call type; without a logger it always happens.
            if (!hasLogger || logger.approveCall("onEvent", 4)) {
                mReceiver.onEvent(owner, event);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("loadData", 1)) {
                mReceiver.loadData();
            }
            return;
        }
    }
}
