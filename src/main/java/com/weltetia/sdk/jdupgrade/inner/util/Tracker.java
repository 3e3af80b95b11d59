/*
 * Thin string store over the private SharedPreferences file; every call fetches the preferences
 * again from the application context.
 */
package com.weltetia.sdk.jdupgrade.inner.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltetia.sdk.jdupgrade.inner.AppContext;

/**
 * What the SDK remembers between checks (installed version, rejected version, remind counts), in
 * the preferences file "jd_upgrade".
 */
public final class Tracker {
    private Tracker() {
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("jd_upgrade", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but a getString right after it already sees the
        // new value.
        prefs().edit().putString(key, value).apply();
    }
}
