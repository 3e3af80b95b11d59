// Stand-in for the login SDK's (jd.wjlogin_sdk) answer to a password sign-in.
package jd.wjlogin_sdk.common.listener;

import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.JumpResult;
import jd.wjlogin_sdk.model.PicDataInfo;

public interface OnLoginCallback {
    void onError(String error);

    void onFail(FailResult failResult, JumpResult jumpResult, PicDataInfo picDataInfo);

    void onFail(FailResult failResult, PicDataInfo picDataInfo);

    void onSuccess();
}
