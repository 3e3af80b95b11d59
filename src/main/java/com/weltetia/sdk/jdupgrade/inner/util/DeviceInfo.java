/*
 * Static readers of device facts for reporting: an identifier taken from DeviceIdentifier, brand,
 * model and OS release from Build with "Unknown" for empty values, and a network-type label.
 * getNetworkType returns "WiFi" for an active Wi-Fi network, a fixed label for each listed
 * cellular subtype, "MOBILE(n)" for any other cellular subtype code n, and "Unknown" when there is
 * no active network, no ConnectivityManager, another network type, or an exception.
 */
package com.weltetia.sdk.jdupgrade.inner.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.weltetia.sdk.jdupgrade.inner.AppContext;
import com.weltetia.sdk.jdupgrade.inner.device.DeviceIdentifier;

import java.util.Map;

public final class DeviceInfo {
    private static ActivityManager mActivityManager;
    private static Map<String, String> cache;


    public static String getIdentifier() {
        return DeviceIdentifier.getId();
    }

    public static String getBrand() {
        return TextUtils.isEmpty(Build.BRAND) ? "Unknown" : Build.BRAND;
    }

    public static String getModel() {
        return TextUtils.isEmpty(Build.MODEL) ? "Unknown" : Build.MODEL;
    }

    public static String getOsVersion() {
        return TextUtils.isEmpty(Build.VERSION.RELEASE) ? "Unknown" : Build.VERSION.RELEASE;
    }

    public static String getNetworkType() {
        String networkInfo = "Unknown";
        // A null context fails inside the try below, so the method then returns "Unknown".
        final Context appContext = AppContext.getContext();
        try {
            final ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // Null when nothing is connected, which leaves "Unknown".
                final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                if (info != null) {
                    // check whether the active network is WiFi
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        networkInfo = "WiFi";
                        return networkInfo;
                    }
                    // Looked up only for non-Wi-Fi networks; types other than mobile, such as
                    // Ethernet, keep "Unknown".
                    final TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
                    if (info.getType() == ConnectivityManager.TYPE_MOBILE && telephonyManager != null) {
                        // Holds a TelephonyManager NETWORK_TYPE_* code; codes not listed fall to
                        // default, e.g. NETWORK_TYPE_UNKNOWN (0) gives "MOBILE(0)".
                        final int networkType = telephonyManager.getNetworkType();
                        switch (networkType) {
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                                networkInfo = "1xRTT";
                                break;
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                                networkInfo = "CDMA";
                                break;
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                                networkInfo = "EDGE";
                                break;
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                                networkInfo = "eHRPD";
                                break;
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                networkInfo = "EVDO_0";
                                break;
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                networkInfo = "EVDO_A";
                                break;
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                networkInfo = "EVDO_B";
                                break;
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                                networkInfo = "GPRS";
                                break;
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                                networkInfo = "HSDPA";
                                break;
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                                networkInfo = "HSPA";
                                break;
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                // HSPAP is reported as "HSPA+".
                                networkInfo = "HSPA+";
                                break;
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                                networkInfo = "HSUPA";
                                break;
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                networkInfo = "iDen";
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                networkInfo = "LTE";
                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                                networkInfo = "UMTS";
                                break;
                            default:
                                networkInfo = "MOBILE(" + networkType + ")";
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // Any exception, including a SecurityException, is swallowed and the label reached so far
        // is returned.
        return networkInfo;
    }
}
