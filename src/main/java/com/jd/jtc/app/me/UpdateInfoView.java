package com.jd.jtc.app.me;

import com.jd.jtc.core.mvp.MvpView;
import com.jd.jtc.data.model.UpdateInfo;

/**
 * Callback interface to set loaded data.
 */

interface UpdateInfoView extends MvpView {

    /**
     * Show the loaded data.
     *
     * @param data the data from the {@link UpdateInfo}.
     */
    void setData(UpdateInfo data);
}
