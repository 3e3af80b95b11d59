package com.jd.jtc.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersion {
    /**
     * 获取应用版本名
     *
     * @param context 上下文
     * @return the versionName of the app's own package
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
