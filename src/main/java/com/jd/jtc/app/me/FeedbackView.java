package com.jd.jtc.app.me;

import com.jd.jtc.core.mvp.MvpView;

/**
 * The view with call backs.
 */

interface FeedbackView extends MvpView {

    /**
     * Call back with the submit result.
     *
     * @param result the submit result.
     */
    void showSubmitResult(Boolean result);
}
