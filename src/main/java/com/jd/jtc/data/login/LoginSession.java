/*
 * Holds the signed-in user's pin, A2, access token and trace account data. It mirrors pin and
 * trace account into a UserInfo that also carries the app package name and channel.
 * LoginRepository fills it after sign-in, credential checks or token login, and clears it through
 * reset on sign-out.
 */
package com.jd.jtc.data.login;

import android.text.TextUtils;

import com.jd.jtc.data.model.TraceAccountInfo;
import com.jd.jtc.data.model.UserInfo;
import timber.log.Timber;

public class LoginSession {
    private String pin = "";
    private String a2 = "";
    private String authCode = "";

    /**
     * GUESS marks the absence of a trace account; isAuthenticated stays false while it holds, even
     * when credentials are present.
     */
    private TraceAccountInfo traceAccountInfo = TraceAccountInfo.GUESS;
    private UserInfo userInfo = new UserInfo();

    public LoginSession(String appPackageName, String channel) {
        userInfo.systemInfo = appPackageName;
        userInfo.channel = channel;
    }

    public void setTraceAccountInfo(TraceAccountInfo traceAccountInfo) {
        this.traceAccountInfo = traceAccountInfo;
        this.userInfo.traceAccount = traceAccountInfo.traceAccount;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * Clears userInfo.traceAccount but not traceAccountInfo, so after a new sign-in the two can
     * differ until setTraceAccountInfo runs again.
     */
    public void setCredentials(String pin, String a2) {
        Timber.d("to setup on sign in. pin: %s", pin);

        this.pin = pin;
        this.a2 = a2;

        this.userInfo.pin = pin;
        this.userInfo.traceAccount = "";
    }

    /**
     * All three conditions must hold: for example, pin and A2 set while trace info is still GUESS
     * gives false.
     */
    public boolean isAuthenticated() {
        return !TextUtils.isEmpty(this.pin) && !TextUtils.isEmpty(this.a2) && this.traceAccountInfo != TraceAccountInfo.GUESS;
    }

    public TraceAccountInfo getTraceAccountInfo() {
        return this.traceAccountInfo;
    }

    public String getPin() {
        return pin;
    }

    public String getA2() {
        return a2;
    }

    /**
     * Returns the live object, so changes a caller makes to it show up in this session.
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getAuthCode() {
        return this.authCode;
    }

    /**
     * userInfo keeps systemInfo and channel from the constructor; only the per-user fields are
     * cleared.
     */
    public void reset() {
        Timber.d("to reset on sign out.");

        this.traceAccountInfo = TraceAccountInfo.GUESS;
        this.pin = "";
        this.a2 = "";
        this.authCode = "";
        this.userInfo.pin = "";
        this.userInfo.traceAccount = "";
    }
}
