/*
 * A static store, filled once by init and read by the rest of the upgrade code. init must run
 * before any getter that reads config, which otherwise throws a NullPointerException. The version,
 * channel and device getters prefer the config's values and fall back to AppInfo or DeviceInfo
 * when a value is empty, or -1 in the case of the version code.
 */
package com.weltetia.sdk.jdupgrade.inner;

import android.content.Context;
import android.text.TextUtils;

import com.weltetia.sdk.jdupgrade.UpgradeConfig;
import com.weltetia.sdk.jdupgrade.inner.task.UpgradeManager;
import com.weltetia.sdk.jdupgrade.inner.util.AppInfo;
import com.weltetia.sdk.jdupgrade.inner.util.DeviceInfo;
import com.weltetia.sdk.jdupgrade.inner.util.ForegroundTracker;

/**
 * What JDUpgrade.init was given: the application context, the app key and secret the check is
 * signed with, and the config. Config values left unset fall back to what the device and package
 * say.
 */
public final class AppContext {
    private static volatile Context context;
    private static volatile String appKey;
    private static volatile String appSecret;
    private static volatile UpgradeConfig config;
    /**
     * Starts as the config's value and is changed only through setAutomaticDownloadUnderWifi, so
     * the config keeps the value it had at init.
     */
    private static volatile boolean autoDownloadUnderWifi;

    private AppContext() {
    }

    /**
     * Also starts the foreground tracking the task chain waits for, and a first check when the
     * config asks for it.
     */
    public static void init(Context context, String appKey, String appSecret, UpgradeConfig config) {
        // ForegroundTracker.register below is given this stored context, not the caller's.
        AppContext.context = AppInfo.getAppContext(context);
        AppContext.appKey = appKey;
        AppContext.appSecret = appSecret;
        // A null config becomes the Builder default, so after init the getters below never see a
        // null config.
        AppContext.config = config != null ? config : new UpgradeConfig.Builder().build();
        autoDownloadUnderWifi = AppContext.config.isAutoDownloadWithWifi();
        ForegroundTracker.register(AppContext.context);
        if (AppContext.config.isAutoCheckUpgrade()) {
            UpgradeManager.start(false, null);
        }
    }

    public static Context getContext() {
        return context;
    }

    public static UpgradeConfig getConfig() {
        return config;
    }

    public static boolean autoDownloadUnderWifi() {
        return autoDownloadUnderWifi;
    }

    public static void setAutomaticDownloadUnderWifi(boolean flag) {
        autoDownloadUnderWifi = flag;
    }

    public static void updateUserId(String userId) {
        // Writes to the shared config object, so every later call to getUserId returns the new id.
        config.updateUserId(userId);
    }

    public static String getUserId() {
        return config.getUserId();
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static String getPartner() {
        return TextUtils.isEmpty(config.getPartner()) ? AppInfo.getChannel() : config.getPartner();
    }

    public static String getVersionName() {
        return TextUtils.isEmpty(config.getVersionName()) ? AppInfo.getVersionName() : config.getVersionName();
    }

    public static int getVersionCode() {
        // -1 means unset. For example, a configured 42 is returned as it stands, while -1 gives
        // the package's own version code.
        return config.getVersionCode() == -1 ? AppInfo.getVersionCode() : config.getVersionCode();
    }

    public static String getUuid() {
        return TextUtils.isEmpty(config.getUuid()) ? DeviceInfo.getIdentifier() : config.getUuid();
    }
}
