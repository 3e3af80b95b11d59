/*
 * Dispatches lifecycle events to the notice list presenter: ON_ANY goes to onEvent, ON_CREATE to
 * init and ON_START to loadData, and other events are dropped. ON_CREATE comes before ON_START, so
 * the Notice event subscription exists before the first load.
 */
package com.jd.jtc.app.news;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class NoticePresenter_LifecycleAdapter implements GeneratedAdapter {

    final NoticePresenter mReceiver;

    NoticePresenter_LifecycleAdapter(NoticePresenter receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // Each call is made only when there is no logger or approveCall accepts that method
            // name and call type.
            if (!hasLogger || logger.approveCall("onEvent", 4)) {
                mReceiver.onEvent(owner, event);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("init", 1)) {
                mReceiver.init();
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
