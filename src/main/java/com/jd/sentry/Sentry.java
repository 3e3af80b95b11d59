/*
 * Static entry point for the monitoring SDK: the application, its context, the config and the
 * flags live in static fields shared by all callers. initialize either builds a SentryConfig or
 * takes one. It then records the start of startup timing, installs block detection, a page
 * listener and network instrumentation as the config enables them, and registers an activity
 * lifecycle tracker. The application must already be set, by the config builder or by
 * setApplication, before getApplication or getUserContext is called.
 */
package com.jd.sentry;

import android.app.Application;
import android.content.Context;

import com.jd.analytics.agent.core.ApplicationHolder;
import com.jd.sentry.lifecycle.ActivityLifecycleTracker;
import com.jd.sentry.lifecycle.PageInfoManager;
import com.jd.sentry.performance.block.BlockDetector;
import com.jd.sentry.performance.collect.CommonDataManager;
import com.jd.sentry.performance.monitor.StartupTimer;
import com.jd.sentry.performance.network.NetworkInstrument;
import com.jd.sentry.util.Log;

public class Sentry {
	private static Application sApplication;

    /**
     * sContext = sApplication.getApplicationContext()
     */
    private static Context sContext;

    public static final String TAG = "Sentry";
	private static boolean sEnable = true;
	private static boolean sIsMainProcess;

	private static boolean isDebug;

    private static SentryConfig sentryConfig;

    /**
     * Throws NullPointerException when no application has been set, instead of returning null.
     */
    public static Application getApplication() {
        if (sApplication == null) {
            throw new NullPointerException("mApplication is null, should set application when init Sentry");
        }
        return sApplication;
    }

	/**
	 * Falls back to an empty default config with no application and no strategies, on which every
	 * isEnable check returns false.
	 */
	public static SentryConfig getSentryConfig() {
		if(sentryConfig == null){
			sentryConfig = SentryConfig.getDefault();
		}
		return sentryConfig;
	}

    /**
     * Caches the application context on the first call; if sApplication is still null, this throws
     * NullPointerException.
     */
    public static Context getUserContext() {
        if (sContext == null) {
            sContext = sApplication.getApplicationContext();
        }
        return sContext;
    }
	/**
	 * 初始化，使用APP号
	 */
	public static void initialize(Application application, final String appId) {
		// Builds a config with only the application and app id; debug stays off, and uuid, account
		// and resolver are left unset.
		SentryConfig sentryConfig = SentryConfig
				.newBuilder      (application)
				.setAppId        (appId)
				.build           ();
		initialize(sentryConfig);
	}


	/**
	 * 初始化，使用配置对象
	 */
	public static void initialize(SentryConfig config) {
		if (config == null) {
			return;
		}

		// Sentry 功能关闭时不采集
		if (!sEnable) {
			return;
		}

		//设置为程序Context
		sApplication = config.getApplication();
		// Copies the main-process flag that the config computed from the application when it was
		// built.
		sIsMainProcess = config.isMainProcess();

		sentryConfig = config;

		// startup time runs from here, in the application's onCreate, to the first screen's resume
		StartupTimer.getInstance().recordStart(sApplication.getClass().getName(), "onCreate");

		if (config.isEnableBlockDetect()){
			// getUserContext relies on sApplication, which is assigned above, so this step must
			// stay after that assignment.
			BlockDetector.install(getUserContext(),config.getBlockContext());
		}

		if (config.isEnableCommonDataDetect()){
			PageInfoManager.getInstance().addListener(PageInfoManager.getInstance().getPageListener());
		}


		if(sApplication != null)
			sApplication.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());

		// The block detector and sampling start whether or not the config enabled them; only the
		// install steps above are conditional.
		BlockDetector.get().start();
		CommonDataManager.getInstance().startSample();

		if (config.isEnableNetworkInstrument()){
			NetworkInstrument.install();
		}
	}


	public static boolean isDebug() {
		return isDebug;
	}


	public static boolean isEnable() {
		return sEnable;
	}

	public static boolean isMainProcess() {
		return sIsMainProcess;
	}
	public static void setApplication(Application mApplication) {
		Sentry.sApplication = mApplication;
	}

	public static void setEnable(boolean enable) {
		Sentry.sEnable = enable;
	}
	/**
	 * Sets both this flag and the shared Log switch, so debug printing follows the same value.
	 */
	public static void setIsDebug(boolean print) {
		isDebug = print;
        Log.LOGSWITCH = print;
	}

    /**
     *  更新用户账号
     *
     * @param account 用户账号
     */
    public static void updateAccountId(String account) {
		// Delegates to the ApplicationHolder singleton, which the SentryConfig constructor
		// initializes with the identity config.
		ApplicationHolder.getInstance().updateAccountId(account);
	}

    /**
     *  更新用户uuid
     *
     * @param uuid 用户uuid
     */
    public static void updateUUID(String uuid) {
		ApplicationHolder.getInstance().updateUuid(uuid);
	}
}
