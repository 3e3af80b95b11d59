/*
 * Static logging facade that keeps one OKLogConfig and passes level-based log calls to
 * OKLogConfig's static methods. Each init overload stores a config in sOKLogConfig and then calls
 * start() on it. Until some init has stored a config, every logging method returns without doing
 * anything. The account and UUID updaters write straight to ApplicationHolder and do not depend on
 * init.
 */
package com.weltetia.sdk.oklog;

import android.app.Application;
import android.util.Log;

import com.jd.logging.core.util.ApplicationHolder;

public class OKLog {

    private OKLog() {
    }

    /**
     * Shared by all the logging methods as their gate. Each successful init replaces it, so the
     * last init wins. It is assigned before start() runs, so a config whose start() threw still
     * stays stored and enables logging.
     */
    private static OKLogConfig sOKLogConfig;


    /**
     * A null application leaves any earlier config in place. Any Throwable from building or
     * starting is printed and swallowed, so init never throws to the caller.
     */
    public static void init(Application application) {
        if (application != null) {
            try {
                sOKLogConfig = new OKLogConfig(application);
                sOKLogConfig.start();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
    /**
     * Same as the single-argument init, but builds the config through the builder so the appId is
     * set before start() is called.
     */
    public static void init(Application application, String appId) {
        if (application != null) {
            try {
                sOKLogConfig = OKLogConfig.newBuilder(application).setAppId(appId).build();
                sOKLogConfig.start();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Lets the caller build and tune the config. A null config is ignored, keeping the previous
     * one.
     */
    public static void init(OKLogConfig config) {
        if (config != null) {
            try {
                sOKLogConfig = config;
                sOKLogConfig.start();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
    /**
     * Not gated on sOKLogConfig, so it can be called before or without init.
     */
    public static void updateAccountId(String accountId) {
        ApplicationHolder.getInstance().setAccountId(accountId);
    }
    public static void updateUUID(String uuid) {
        ApplicationHolder.getInstance().setUUID(uuid);
    }

    /**
     * Equal to the android.util.Log priorities (VERBOSE is 2 through ERROR at 6), so callers can
     * pass levels without importing Log.
     */
    public static final int VERBOSE = Log.VERBOSE;

    public static final int DEBUG = Log.DEBUG;

    public static final int INFO = Log.INFO;

    public static final int WARN = Log.WARN;

    public static final int ERROR = Log.ERROR;


    public static boolean V;

    public static boolean D;

    public static boolean I;

    public static boolean W;

    public static boolean E;

    public static OKLogConfig getOKLogConfig() {
        return sOKLogConfig;
    }

    /**
     * The null check is only a gate: the call goes to a static OKLogConfig method, not to the
     * stored instance.
     */
    public static void v(String tag, String message) {
        if (sOKLogConfig != null) OKLogConfig.v(tag, message);
    }

    /**
     * The varargs form passes args on unchanged, and OKLogConfig decides how to format them.
     */
    public static void v(String tag, Object... args) {
        if (sOKLogConfig != null) OKLogConfig.v(tag, args);
    }

    public static void v(String tag, String message, Throwable throwable) {
        if (sOKLogConfig != null) OKLogConfig.v(tag, message, throwable);
    }

    public static void v(String tag, Throwable throwable) {
        if (sOKLogConfig != null) OKLogConfig.v(tag, throwable);
    }

    public static void d(String tag, String message) {
        if (sOKLogConfig != null) OKLogConfig.d(tag, message);
    }

    public static void d(String tag, Object... args) {
        if (sOKLogConfig != null) OKLogConfig.d(tag, args);
    }

    public static void d(String tag, String message, Throwable throwable) {
        if (sOKLogConfig != null) OKLogConfig.d(tag, message, throwable);
    }

    public static void d(String tag, Throwable throwable) {
        if (sOKLogConfig != null) OKLogConfig.d(tag, throwable);
    }

    public static void i(String tag, String message) {
        if (sOKLogConfig != null) OKLogConfig.i(tag, message);
    }

    public static void i(String tag, Object... args) {
        if (sOKLogConfig != null) OKLogConfig.i(tag, args);
    }

    public static void i(String tag, String message, Throwable throwable) {
        if (sOKLogConfig != null) OKLogConfig.i(tag, message, throwable);
    }

    public static void i(String tag, Throwable throwable) {
        if (sOKLogConfig != null) OKLogConfig.i(tag, throwable);
    }

    public static void w(String tag, String message) {
        if (sOKLogConfig != null) OKLogConfig.w(tag, message);
    }

    public static void w(String tag, Object... args) {
        if (sOKLogConfig != null) OKLogConfig.w(tag, args);
    }

    public static void w(String tag, String message, Throwable throwable) {
        if (sOKLogConfig != null) OKLogConfig.w(tag, message, throwable);
    }

    public static void w(String tag, Throwable throwable) {
        if (sOKLogConfig != null) OKLogConfig.w(tag, throwable);
    }

    public static void e(String tag, String message) {
        if (sOKLogConfig != null) OKLogConfig.e(tag, message);
    }

    public static void e(String tag, Object... args) {
        if (sOKLogConfig != null) OKLogConfig.e(tag, args);
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (sOKLogConfig != null) OKLogConfig.e(tag, message, throwable);
    }

    public static void e(String tag, Throwable throwable) {
        if (sOKLogConfig != null) OKLogConfig.e(tag, throwable);
    }

    /**
     * Gated like the level methods. The json string is handed to OKLogConfig.json as-is.
     */
    public static void json(String tag, String json) {
        if (sOKLogConfig != null) OKLogConfig.json(tag, json);
    }
}
