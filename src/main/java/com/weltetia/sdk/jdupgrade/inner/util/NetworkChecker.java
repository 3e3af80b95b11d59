/*
 * Answers connectivity questions from the active network. Both checks share activeNetwork, which
 * turns a missing service or any exception into null, and null into false.
 */
package com.weltetia.sdk.jdupgrade.inner.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.weltetia.sdk.jdupgrade.inner.AppContext;

/**
 * The state of the active network; false when it cannot be read.
 */
public final class NetworkChecker {
    private NetworkChecker() {
    }

    private static NetworkInfo activeNetwork() {
        try {
            ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            Logger.error("NetworkChecker", e);
            return null;
        }
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        NetworkInfo info = activeNetwork();
        // Only a connected Wi-Fi network counts; one still connecting, or mobile data, gives
        // false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
