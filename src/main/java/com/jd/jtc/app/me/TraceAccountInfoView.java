package com.jd.jtc.app.me;

import com.jd.jtc.core.mvp.MvpView;
import com.jd.jtc.data.model.TraceAccountInfo;

/**
 * Callback interface to set loaded data.
 */

public interface TraceAccountInfoView extends MvpView {

    /**
     * Show the loaded data.
     *
     * @param data the data from the {@link TraceAccountInfo}.
     */
    void setData(TraceAccountInfo data);
}
