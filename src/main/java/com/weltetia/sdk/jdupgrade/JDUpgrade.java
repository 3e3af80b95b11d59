package com.weltetia.sdk.jdupgrade;

import android.content.Context;

import com.weltetia.sdk.jdupgrade.inner.AppContext;
import com.weltetia.sdk.jdupgrade.inner.task.UpgradeManager;

/**
 * Static entry point. Every method forwards straight to AppContext or UpgradeManager.
 */
public class JDUpgrade {
    public static boolean autoDownloadUnderWifi() {
        return AppContext.autoDownloadUnderWifi();
    }

    /**
     * Same as check(flag, null), with no callback.
     */
    public static void check(boolean flag) {
        check(flag, null);
    }

    public static void check(boolean flag, final UpgradeCallback callback) {
        UpgradeManager.start(flag, callback);
    }

    /**
     * Same as the four-argument init with a null config.
     */
    public static void init(Context context, String partner, String token) {
        AppContext.init(context, partner, token, null);
    }

    public static void init(Context context, String partner, String token, UpgradeConfig config) {
        AppContext.init(context, partner, token, config);
    }

    public static void setAutomaticDownloadUnderWifi(boolean flag) {
        AppContext.setAutomaticDownloadUnderWifi(flag);
    }

    public static void updateUserId(String userId) {
        AppContext.updateUserId(userId);
    }
}
