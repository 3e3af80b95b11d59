/*
 * Checked exception for a failed API call; holds the server message and a code, which stays 0
 * until setCode is called.
 */
package com.jd.jtc.data.web;

/**
 * Api调用异常
 */
public class ApiException extends Exception {
    private int code;

    public ApiException() {

    }

    public ApiException(String msg) {
        super(msg);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
