/*
 * Wraps one UserInfo as the request body; the final field is set only in the constructor.
 */
package com.jd.jtc.data.web.request;

import com.jd.jtc.data.model.UserInfo;

/**
 * The body every Jtc request carries: {"userInfo":{pin,traceAccount,systemInfo,channel}}.
 */
public class JtcRequest {
    public final UserInfo userInfo;

    public JtcRequest(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
