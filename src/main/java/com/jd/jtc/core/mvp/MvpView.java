package com.jd.jtc.core.mvp;

import android.support.annotation.MainThread;

/**
 * MVP View Interface.
 */
public interface MvpView extends BaseView{

    /**
     * Show errors of presenter's related operation if errors occurs.
     * @param throwable the error that occurred
     */
    @MainThread
    void showError(Throwable throwable);

    /**
     * Show loading view.
     */
    @MainThread
    void showLoading();

    /**
     * Hide loading view.
     */
    @MainThread
    void hideLoading();
}
