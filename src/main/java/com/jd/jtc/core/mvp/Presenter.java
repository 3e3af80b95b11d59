package com.jd.jtc.core.mvp;

import android.arch.lifecycle.LifecycleObserver;
import android.support.annotation.MainThread;

/**
 * Presenter Interface.
 */
public interface Presenter<V extends BaseView> extends LifecycleObserver {

    /**
     * Attach a view to this presenter.
     * @param view the view of MVP structure
     */
    @MainThread
    void attachView(V view);

    /**
     * Detach previous view from this presenter.
     */
    @MainThread
    void detachView();
}
