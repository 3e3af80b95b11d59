/*
 * Holds one private SharedPreferences file that getPrefs opens lazily; putString silently skips
 * writes until getPrefs has run, and getString reads from that file.
 */
package com.weltetia.sdk.uuid;

import android.content.Context;
import android.content.SharedPreferences;

public class UuidPrefs {
    private static SharedPreferences prefs;

    public synchronized static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("JdAndroidUUID", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void putString(String key, String value) {
        if (prefs != null) {
            // apply writes asynchronously, so the call returns before the disk is updated.
            prefs.edit().putString(key, value).apply();
        }
    }

    public static String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }
}
