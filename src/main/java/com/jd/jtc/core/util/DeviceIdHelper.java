/*
 * Reads device identifiers from the telephony service. Both methods return an empty string when
 * that service is unavailable. Callers must hold READ_PHONE_STATE.
 */
package com.jd.jtc.core.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresPermission;
import android.telephony.TelephonyManager;

public final class DeviceIdHelper {
    /**
     * 获取设备唯一标识
     *
     * @param context 上下文
     * @return 设备号
     */
    @SuppressLint("HardwareIds")
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // The empty-string fallback below covers only a missing service, and whatever
            // getDeviceId returns is passed through as is.
            return tm.getDeviceId();
        }
        return "";
    }

    /**
     * 获取设备IMEI码
     *
     * @param context 上下文
     * @return IMEI码
     */
    @SuppressLint("HardwareIds")
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // From API 26 the IMEI comes from getImei. Older releases only offer getDeviceId.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (tm != null) {
                return tm.getImei();
            }
        } else {
            if (tm != null) {
                return tm.getDeviceId();
            }
        }
        return "";
    }
}
