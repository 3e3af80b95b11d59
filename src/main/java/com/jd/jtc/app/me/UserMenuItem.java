/*
 * Lists the user center menu entries. Each entry holds only a string resource id for its title,
 * read through getTitleRes.
 */
package com.jd.jtc.app.me;

import android.support.annotation.StringRes;

import com.jd.jdsourcetrace.R;

/**
 * User center items.
 */

public enum UserMenuItem {
    PROFILE(R.string.title_profile),
    ABOUT(R.string.title_about),
    FEEDBACK(R.string.title_feedback),
    SIGN_OUT(R.string.sign_out),
    /**
     * The lone semicolon ends the constant list, so new entries can be added above it.
     */
    ;

    private final int titleRes;

    UserMenuItem(@StringRes int titleRes) {
        this.titleRes = titleRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
