/*
 * Request pairing the user info with a trace URL and a code URL.
 */
package com.jd.jtc.data.web.request;

import com.jd.jtc.data.model.UserInfo;

public class BindQRCodeRequest extends JtcRequest {
    private String codeUrl;
    private String traceUrl;

    /**
     * The parameter order is traceUrl then codeUrl, the reverse of the field order, so callers
     * must pass them in that order.
     */
    public BindQRCodeRequest(UserInfo userInfo,String traceUrl,String codeUrl) {
        super(userInfo);
        this.codeUrl = codeUrl;

        this.traceUrl = traceUrl;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getTraceUrl(){
        return traceUrl;
    }
}
