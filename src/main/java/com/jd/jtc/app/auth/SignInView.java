package com.jd.jtc.app.auth;

import com.jd.jtc.core.mvp.MvpView;

import jd.wjlogin_sdk.model.PicDataInfo;

/**
 * 登录界面的视图操作.
 */

interface SignInView extends MvpView {
    /**
     * Offers the last signed-in user name as the user-name suggestion.
     */
    void showLastUserName(String userName);
    void showVerifyCode(PicDataInfo data);

}
