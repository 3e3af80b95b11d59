/*
 * Thin gate in front of android.util.Log: every method checks the public LOGSWITCH flag before
 * writing, so while it is off a call costs only that check.
 */
package com.jd.sentry.util;

/**
 * The SDK's log: writes to android.util.Log under the tag "Sentry" (or the given one) while
 * LOGSWITCH is on. Sentry.setIsDebug switches it.
 */
public class Log {
    /**
     * A plain static field read on each call, so a change takes effect from the next message.
     */
    public static boolean LOGSWITCH = false;

    private static final String TAG = "Sentry";

    public static void d(String msg) {
        // The tagless overloads pass the default tag to the tagged ones, where the switch is
        // checked.
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (LOGSWITCH) {
            // String.valueOf turns a null message into the text "null" instead of passing null to
            // the platform log.
            android.util.Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (LOGSWITCH) {
            android.util.Log.d(tag, String.valueOf(msg), tr);
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (LOGSWITCH) {
            android.util.Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (LOGSWITCH) {
            android.util.Log.e(tag, String.valueOf(msg), tr);
        }
    }

    /**
     * Info takes only the default tag and verbose only an explicit one.
     */
    public static void i(String msg) {
        if (LOGSWITCH) {
            android.util.Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void v(String tag, String msg) {
        if (LOGSWITCH) {
            android.util.Log.v(tag, String.valueOf(msg));
        }
    }
}
