package com.jd.jtc.app.me;

import com.jd.jtc.core.mvp.MvpView;
import com.jd.jtc.data.model.TraceAccountInfo;

/**
 * Callback interface to set data from {@link com.jd.jtc.data.model.TraceAccountInfo}.
 */

interface TraceAccountInfoPageView extends MvpView {

    /**
     * Set data to the children views.
     *
     * @param data the data from the {@link com.jd.jtc.data.model.TraceAccountInfo}.
     */
    void setData(TraceAccountInfo data);
}
