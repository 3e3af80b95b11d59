/*
 * Carries sign-in credentials. The name and password are fixed at construction, while the verify
 * code is set afterwards.
 */
package com.jd.jtc.data.model;

/**
 * What the sign-in form gives: user name, password and, after a failure that asked for one, the
 * verify code.
 */
public class SignInInfo {
    public final String userName;
    public final String password;
    /**
     * Stays null until setVerifyCode is called.
     */
    public String verifyCode;

    public SignInInfo(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
