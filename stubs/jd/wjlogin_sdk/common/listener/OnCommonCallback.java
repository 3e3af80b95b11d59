// Stand-in for the login SDK's (jd.wjlogin_sdk) answer to ticket refresh and sign-out.
package jd.wjlogin_sdk.common.listener;

import jd.wjlogin_sdk.model.FailResult;

public interface OnCommonCallback {
    void onError(String error);

    void onFail(FailResult failResult);

    void onSuccess();
}
