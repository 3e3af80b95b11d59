/*
 * Reads the app's version name, version code and debuggable flag through the context held by
 * ApplicationHolder. The version values are cached in static fields after the first successful
 * read, and lookup failures are swallowed.
 */
package com.jd.report.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.jd.analytics.agent.core.ApplicationHolder;

/**
 * 获取版本信息
 */
public class AppInfo {

	private static String versionName;
	private static int versionCode;

	/**
	 * 获取版本名。
	 * @return String
	 */
	public static String getVersionName() {
		// An empty value doubles as "not loaded": a failed lookup caches "", so the next call
		// retries.
		if (TextUtils.isEmpty(versionName)) {
			PackageInfo packageInfo = getPackageInfo();
			versionName = packageInfo == null ? "" : packageInfo.versionName;
		}
		return versionName;
	}

	/**
	 * @return 版本号
	 */
	public static int getVersionCode() {
		// Zero means not loaded, so an app whose real version code is 0 queries the package
		// manager on every call.
		if (versionCode == 0) {
			PackageInfo packageInfo = getPackageInfo();
			versionCode = packageInfo == null ? 0 : packageInfo.versionCode;
		}
		return versionCode;
	}

	/** 该app是否是Debuggable状态 */
	public static boolean isDebuggable() {
        // Any failure, such as a missing context, reports false.
        boolean isDebuggable = false;
        try {
            isDebuggable = (0 != (ApplicationHolder.getInstance().getContext().getApplicationContext().getApplicationInfo().flags & ApplicationInfo
                    .FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }
        return isDebuggable;
    }

	/**
	 * 获取PackageInfo
	 * @return  PackageInfo
	 */
	private static PackageInfo getPackageInfo() {
		// Returns null on any exception; the callers map that to "" or 0.
		PackageInfo packageInfo = null;
		try {
			Context context = ApplicationHolder.getInstance().getContext().getApplicationContext();
			packageInfo =context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
		}
		return packageInfo;
	}
}
