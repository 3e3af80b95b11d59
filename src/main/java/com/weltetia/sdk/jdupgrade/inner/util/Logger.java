/*
 * Thin wrapper over android.util.Log that prefixes every tag; String.valueOf turns a null message
 * into the text null rather than failing.
 */
package com.weltetia.sdk.jdupgrade.inner.util;

import android.util.Log;

/**
 * The upgrade SDK's log, on android.util.Log under tags prefixed with "JDUpgrade-".
 */
public final class Logger {
    private static final String PREFIX = "JDUpgrade-";

    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(PREFIX + tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(PREFIX + tag, String.valueOf(msg));
    }

    /**
     * The first argument is the message, not a tag: every error is logged under the one tag
     * JDUpgrade-Error.
     */
    public static void error(String msg, Throwable throwable) {
        Log.e(PREFIX + "Error", String.valueOf(msg), throwable);
    }
}
