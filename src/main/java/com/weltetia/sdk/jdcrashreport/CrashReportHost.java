/*
 * A static holder of the config given to JdCrashReport.init, read by the other crash report
 * classes. Every getter but getConfig relies on init having run.
 */
package com.weltetia.sdk.jdcrashreport;

import android.app.Activity;
import android.content.Context;

import java.util.Collection;
import java.util.Collections;

/**
 * What the crash report parts read of the app: its context and the config given to init. The
 * config names no launcher screen and no screens to leave out of the recover list, so the
 * package's launch activity is the launcher and every screen but the recover screen is tracked.
 */
public final class CrashReportHost {
    /**
     * volatile, so a crash thread or the upload thread sees the config that init wrote on another
     * thread.
     */
    private static volatile JDCrashReportConfig config;

    private CrashReportHost() {
    }

    static void init(JDCrashReportConfig config) {
        CrashReportHost.config = config;
    }

    public static JDCrashReportConfig getConfig() {
        return config;
    }

    public static Context getContext() {
        // Before init, config is null and this throws a NullPointerException, which is why
        // DisplayUtils tests getConfig first.
        return config.getContext().getApplicationContext();
    }

    public static Class<? extends Activity> getLauncherActivity() {
        return null;
    }

    public static Collection<Class<?>> getIgnoredActivities() {
        return Collections.emptySet();
    }
}
