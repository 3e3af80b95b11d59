/*
 * Application subclass that sets up the process on startup and provides process-wide helpers.
 * onCreate runs dependency injection first, then remote logging, then the global error handlers,
 * then crash reporting and upgrade checks. The error handlers need the crash handler that
 * injection supplies. It also serves dagger.android's activity injector and builds the client
 * description that the login SDK needs.
 */
package com.jd.jtc.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.jd.jtc.core.util.AppVersion;
import com.jd.jtc.core.util.DeviceIdHelper;
import com.jd.jtc.core.util.DeviceUuid;
import com.jd.jtc.core.util.ScreenInfo;
import com.jd.sentry.Sentry;
import com.jd.sentry.SentryConfig;
import com.weltetia.sdk.jdcrashreport.JDCrashReportConfig;
import com.weltetia.sdk.jdcrashreport.JdCrashReport;
import com.weltetia.sdk.jdupgrade.JDUpgrade;
import com.weltetia.sdk.oklog.OKLog;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;
import jd.wjlogin_sdk.model.ClientInfo;
import timber.log.Timber;

public class JtcApp extends Application implements HasActivityInjector {

    /**
     * Relative folder paths joined with the platform separator; callers resolve them against a
     * base directory.
     */
    public static final String DOWNLOAD_DIR = "jtc" + File.separatorChar + "download";

    public static final String CAMERA_DIR = "jtc" + File.separatorChar + "camera";

    /**
     * Package-private so AppMembersInjector can assign these fields directly; both stay null until
     * initInjector runs.
     */
    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    CrashHandler exceptionHandler;

    /**
     * create(this) binds the app instance into the graph and inject(this) fills the fields above.
     * It runs first in onCreate because later steps read exceptionHandler.
     */
    private void initInjector() {
        DaggerAppComponent.builder()
                .create(this)
                .inject(this);
    }

    private void initSentry() {
        SentryConfig config = SentryConfig.newBuilder(this)
                .setAppId("YOUR_APP_ID")
                .setUuid(DeviceUuid.getUuid(this))
                .build();
        Sentry.initialize(config);

        OKLog.init(this);

        // Timber tree that accepts every priority and mirrors each message to OKLog at the
        // matching level; INFO, ASSERT and any other level fall through to OKLog.i. OKLog.init
        // above must run before it.
        Timber.plant(new Timber.DebugTree() {
            @Override
            protected boolean isLoggable(String tag, int priority) {
                return true;
            }

            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                if (!"product".equals("phoneProduct")) {
                    super.log(priority, tag, message, t);
                }

                switch (priority) {
                    case Log.VERBOSE:
                        OKLog.v(tag, message, t);
                        break;
                    case Log.DEBUG:
                        OKLog.d(tag, message, t);
                        break;
                    case Log.WARN:
                        OKLog.w(tag, message, t);
                        break;
                    case Log.ERROR:
                        OKLog.e(tag, message, t);
                        break;
                    default:
                        OKLog.i(tag, message, t);
                        break;
                }
            }
        });
    }

    private void initRxErrorHandler() {
        // Uncaught exceptions on any thread without its own handler go to the injected
        // CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);

        // Global RxJava handler for errors that no subscriber can receive. An
        // UndeliverableException is unwrapped to its cause, and I/O and interrupt errors are
        // dropped. NullPointerException, IllegalArgumentException and IllegalStateException are
        // passed on as crashes, and anything else is only logged. A null cause matches none of the
        // checks and reaches the warning log.
        RxJavaPlugins.setErrorHandler(throwable -> {
            if (throwable instanceof UndeliverableException) {
                throwable = throwable.getCause();
            }

            if (throwable instanceof IOException) {
                return;
            }
            if (throwable instanceof InterruptedException) {
                return;
            }
            if ((throwable instanceof NullPointerException) || (throwable instanceof IllegalArgumentException)) {
                // The thread's own handler is used if one is set; otherwise its thread group is
                // used, which defers to the default CrashHandler set above.
                Thread.currentThread().getUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), throwable);
                return;
            }
            if (throwable instanceof IllegalStateException) {
                Thread.currentThread().getUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), throwable);
                return;
            }
            Timber.w(throwable, "Undeliverable exception!!!");
        });
    }

    /**
     * Crash reporting is initialised with the application context, and upgrade support right after
     * it.
     */
    private void initCrashReport() {
        // 崩溃上报
        JdCrashReport.init(new JDCrashReportConfig.Builder()
                .setContext(getApplicationContext())
                .setAppId("YOUR_CRASH_REPORT_APP_ID")
                .setReportSizeLimit(30)
                .setReportDelay(60)
                .build());

        JDUpgrade.init(this, "YOUR_APP_ID", "YOUR_UPGRADE_SECRET");
    }

    private String getTraceAppName() {
        if ("product".equals("product")) {
            return "JDSourceTrace";
        } else if ("uat".equals("product")) {
            return "JDSourceTrace_uat";
        } else {
            return "JDSourceTrace_dev";
        }
    }

    public DispatchingAndroidInjector<Activity> getActivityInjector() { return activityInjector; }

    /**
     * 构建登录 SDK 所需的客户端信息
     */
    public ClientInfo buildClientInfo() {
        // Fills the login SDK's client description from app, OS and device values; fields with
        // nothing to report get empty strings.
        ClientInfo clientInfo = new ClientInfo();
        clientInfo.setDwAppID((short) 359);
        clientInfo.setAppName(getTraceAppName());
        clientInfo.setUuid(DeviceUuid.getUuid(this));

        String deviceId = "";
        String simSerialNumber = "";
        // Device ID and IMEI are read only when READ_PHONE_STATE is granted; without it both stay
        // empty rather than the call failing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            deviceId = DeviceIdHelper.getDeviceId(this);
            simSerialNumber = DeviceIdHelper.getImei(this);
        }
        clientInfo.setDeviceId(deviceId);
        clientInfo.setSimSerialNumber(simSerialNumber);

        clientInfo.setClientType("android");
        clientInfo.setOsVer(android.os.Build.VERSION.RELEASE);
        clientInfo.setDwAppClientVer(AppVersion.getVersionName(this));
        clientInfo.setArea("");
        // Screen is sent as width*height; for example, 1080 and 1920 give "1080*1920".
        clientInfo.setScreen(ScreenInfo.getWidth(this) + "*" + ScreenInfo.getHeight(this));
        clientInfo.setDwGetSig(1);
        clientInfo.setDeviceBrand(android.os.Build.BRAND);
        clientInfo.setDeviceModel(android.os.Build.MODEL);
        clientInfo.setDeviceName(android.os.Build.PRODUCT);
        clientInfo.setReserve("");
        return clientInfo;
    }

    /**
     * dagger.android asks for this when injecting an Activity; it returns null if called before
     * initInjector.
     */
    @Override
    public AndroidInjector<Activity> activityInjector() {
        return getActivityInjector();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initInjector();
        initSentry();
        initRxErrorHandler();
        initCrashReport();
    }
}
