/*
 * Chain step that adds the device MAC address, with separators removed, to the request. A cached
 * mac skips the read; otherwise it comes from WifiManager or the wlan0 interface, and a non-empty
 * result is cached. If the mode's id and this mac form a uuid, it is cached and returned as top
 * priority; otherwise the request moves on.
 */
package com.weltetia.sdk.uuid.interceptor;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.weltetia.sdk.uuid.Interceptor;
import com.weltetia.sdk.uuid.MemoryCache;
import com.weltetia.sdk.uuid.Request;
import com.weltetia.sdk.uuid.Response;
import com.weltetia.sdk.uuid.UuidProvider;
import com.weltetia.sdk.uuid.UuidUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class MacInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) {
        Request request = chain.getRequest();

        // A cached mac skips the read.
        if (TextUtils.isEmpty(MemoryCache.getInstance().get("mac"))) {
            String mac = readMacAddress(request.getContext());
            MemoryCache.getInstance().put("mac", mac);
        }
        request.addParam("mac", MemoryCache.getInstance().get("mac"));

        // In the no-permission mode the id is androidId, which a later step fills, so this
        // succeeds there only when it was already cached.
        String uuid = UuidUtils.formatUuid(request);
        if (uuid != null) {
            MemoryCache.getInstance().setUuid(uuid);
            return new Response(request, true).setCached(false).setUuid(uuid);
        }

        return chain.proceed(request);
    }

    /**
     * Trims and strips dashes, dots and colons, so aa:bb:cc becomes aabbcc; null or empty input
     * comes back unchanged.
     */
    private static String normalizeMac(String macAddressStr) {
        if (!TextUtils.isEmpty(macAddressStr)) {
            macAddressStr = macAddressStr.trim();
            macAddressStr = macAddressStr.replaceAll("-|\\.|:", "");
        }
        return macAddressStr;
    }

    public static String readMacAddress(Context context) {
        String macAddressStr = "";
        try {
            if (context == null) {
                throw new NullPointerException("getMacAddressStr(), context is null");
            }
            WifiManager mWm = (WifiManager) context.getApplicationContext().getSystemService(Context
                    .WIFI_SERVICE);
            if (mWm == null) {
                throw new IllegalStateException("Can't get WifiManager.");
            }

            WifiInfo mWmInfo = mWm.getConnectionInfo();
            macAddressStr = mWmInfo.getMacAddress();
            // From API level M on, the interface lookup always replaces the WifiManager value;
            // below it, the lookup runs only when that value is null or equals the fixed string
            // shown.
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M ||macAddressStr == null || macAddressStr.equals("02:00:00:00:00:00")) {
                Log.d(UuidProvider.TAG,"getWifiMacAddressOver23()");
                macAddressStr = getWifiMacAddressOver23();
            }
        } catch (Exception e) {
            Log.e(UuidProvider.TAG, "", e);
        }
        return normalizeMac(macAddressStr);
    }

    private static String getWifiMacAddressOver23() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface interf : interfaces) {
                if (!interf.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] mac = interf.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                // Each byte becomes two lowercase hex digits and a colon, e.g. bytes 0x0a and 0xff
                // give 0a:ff: before the trailing colon is dropped.
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    buf.append(String.format("%02x:", aMac));
                }
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception e) {
            // failures fall through to an empty address
        }
        return "";
    }
}
