/*
 * Carries a user's pin, trace account, system info and channel. They are set through the
 * four-argument constructor and read through getters; there are no setters, but the fields are
 * public.
 */
package com.jd.jtc.data.model;

public class UserInfo {

    //用户编号
    public String pin;
    //追溯账号
    public String traceAccount;
    //系统信息
    public String systemInfo;
    public String channel;

    /**
     * Leaves all four fields null until they are assigned directly.
     */
    public UserInfo() {
    }

    public UserInfo(String pin, String traceAccount, String systemInfo, String channel) {
        this.pin = pin;
        this.traceAccount = traceAccount;
        this.systemInfo = systemInfo;
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public String getPin() {
        return pin;
    }

    public String getSystemInfo() {
        return systemInfo;
    }

    public String getTraceAccount() {
        return traceAccount;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "pin='" + pin + '\'' +
                ", traceAccount='" + traceAccount + '\'' +
                ", systemInfo='" + systemInfo + '\'' +
                ", channel='" + channel + '\'' +
                '}';
    }
}
