/*
 * Routes the presenter's lifecycle callbacks to LoadDataPresenter.onEvent, which disposes bound
 * subscriptions as the owner leaves a state.
 */
package com.jd.jtc.core.mvp;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class LoadDataPresenter_LifecycleAdapter
        implements GeneratedAdapter {
    final LoadDataPresenter    presenter;

    /*package*/ LoadDataPresenter_LifecycleAdapter(LoadDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAnyIfClassPresent, MethodCallsLogger logger) {
        // onEvent handles every event, so it runs only in the pass where onAnyIfClassPresent is
        // true; a non-null logger can still refuse the call so it does not repeat.
        if (onAnyIfClassPresent && (logger == null || logger.approveCall("onEvent", 4))) {
            this.presenter.onEvent(owner, event);
        }
    }
}
