package com.jd.jtc.app.auth;

import com.jd.jtc.core.mvp.MvpView;

import jd.wjlogin_sdk.model.PicDataInfo;

/**
 * 登录界面的视图操作.
 */

interface SignInView extends MvpView {
    /**
     * These overloads differ only by argument type, so a bare null argument is ambiguous and will
     * not compile.
     */
    void setData(String data);
    void setData(PicDataInfo data);

}
