/*
 * Static entry points that pass straight through to AppContext and UpgradeManager and hold no
 * state of their own. init hands AppContext the app key, secret and an optional config, check
 * starts an upgrade run, and the rest read or change the Wi-Fi auto-download setting and the user
 * id.
 */
package com.weltetia.sdk.jdupgrade;

import android.content.Context;

import com.weltetia.sdk.jdupgrade.inner.AppContext;
import com.weltetia.sdk.jdupgrade.inner.task.UpgradeManager;

public class JDUpgrade {
    public static boolean autoDownloadUnderWifi() {
        return AppContext.autoDownloadUnderWifi();
    }

    /**
     * Same as check(resetData, null), with no callback.
     */
    public static void check(boolean resetData) {
        check(resetData, null);
    }

    public static void check(boolean resetData, final UpgradeCallback callback) {
        UpgradeManager.start(resetData, callback);
    }

    /**
     * Passes null in place of an UpgradeConfig.
     */
    public static void init(Context context, String appKey, String appSecret) {
        AppContext.init(context, appKey, appSecret, null);
    }

    public static void init(Context context, String appKey, String appSecret, UpgradeConfig config) {
        AppContext.init(context, appKey, appSecret, config);
    }

    public static void setAutomaticDownloadUnderWifi(boolean flag) {
        AppContext.setAutomaticDownloadUnderWifi(flag);
    }

    public static void updateUserId(String userId) {
        AppContext.updateUserId(userId);
    }
}
