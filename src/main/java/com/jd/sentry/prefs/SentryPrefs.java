/*
 * Lazily opens the SDK's private SharedPreferences file and offers int and boolean reads and
 * writes on it.
 */
package com.jd.sentry.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.jd.sentry.Sentry;

/**
 * SharedPreferences
 */
public class SentryPrefs {
    public final static String TAG = "a";

	private static SharedPreferences prefs;

    /**
     * Synchronized so only one instance is fetched; Sentry's user context must be available before
     * the first call.
     */
    public synchronized static SharedPreferences getPrefs() {
		if (prefs == null) {
			prefs = Sentry.getUserContext().getSharedPreferences("sentrySharePreference", Context.MODE_PRIVATE);
		}

		return prefs;
	}

    public static void putInt(String key, int value) {
		// apply updates memory at once and writes to disk in the background, without reporting
		// failure.
		getPrefs().edit().putInt(key, value).apply();
	}

    public static void putBoolean(String key, boolean value) {
		getPrefs().edit().putBoolean(key, value).apply();
	}

    public static int getInt(String key, int defaultValue) {
		return getPrefs().getInt(key, defaultValue);
	}

    public static boolean getBoolean(String key, boolean defaultValue) {
		return getPrefs().getBoolean(key, defaultValue);
	}
}
