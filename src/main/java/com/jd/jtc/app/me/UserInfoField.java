/*
 * Lists the user info fields. Each field pairs a lookup key string with a string resource id for
 * its display label, and both are read back through getKey and getLabelRes.
 */
package com.jd.jtc.app.me;

import android.support.annotation.StringRes;

import com.jd.jdsourcetrace.R;

/**
 * The user info fields with their key and display label resourceId.
 */

public enum UserInfoField {
    Name("userName",R.string.label_user_name),
    Sex("userSex",R.string.label_sex),
    Tel("userTel",R.string.label_tel),
    Age("userAge",R.string.label_age),
    Area("userAddress",R.string.label_area),
    /**
     * The lone semicolon ends the constant list, so new constants can be added above it.
     */
    ;
    private final String key;
    private final int labelRes;

    UserInfoField(String key, @StringRes int labelRes) {
        this.key = key;
        this.labelRes = labelRes;
    }

    public String getKey() {
        return key;
    }

    public int getLabelRes() {
        return labelRes;
    }
}
