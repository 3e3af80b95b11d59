/*
 * Static logging for the report code under one fixed tag, with one method per Log level.
 */
package com.jd.report.util;

public class ReportLog {

    /**
     * Public and mutable: setting it to false silences all four methods process-wide.
     */
    public static boolean enabled = true;
    private static final String TAG = "ReportSdkLogTag";

    public static void logDebug(String message) {
        if (enabled) {
            // android.util.Log rejects a null message, so a fixed placeholder is logged instead;
            // each method below repeats this check.
            if (message == null) {
                message = "message : ";
            }
            android.util.Log.d(TAG, message);
        }
    }

    public static void logInfo(String message) {
        if (enabled) {
            if (message == null) {
                message = "message : ";
            }
            android.util.Log.i(TAG, message);
        }
    }

    public static void logWarn(String message) {
        if (enabled) {
            if (message == null) {
                message = "message : ";
            }

            android.util.Log.w(TAG, message);
        }
    }

    public static void logError(String message) {
        if (enabled) {
            if (message == null) {
                message = "message : ";
            }
            android.util.Log.e(TAG, message);
        }
    }
}
