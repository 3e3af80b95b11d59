/*
 * Sends the recorded startup timings at most once. The first upload call marks itself done. If
 * Sentry or startup timing is disabled, it discards the timings. Otherwise it gathers one summary
 * record plus one record per method timing that has a start, all tagged with the current session,
 * and reports them through the startup strategy.
 */
package com.jd.sentry.upload.startup;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.monitor.MethodTiming;
import com.jd.sentry.performance.monitor.StartupTimeInfo;
import com.jd.sentry.performance.monitor.StartupTimer;
import com.jd.sentry.util.Log;
import com.jd.sentry.util.SessionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StartUpUploader {
    public static final String TAG = "a";

    private static StartUpUploader instance;
    /**
     * Set before any check, so a first call that is disabled, empty or failing still blocks every
     * later call.
     */
    private boolean uploaded = false;

    public static synchronized StartUpUploader getInstance() {
        if (instance == null) {
            instance = new StartUpUploader();
        }
        return instance;
    }

    private ArrayList<HashMap<String, String>> collectStartUpData() {
        ArrayList<HashMap<String, String>> items = new ArrayList<>();

        String session = SessionUtil.getSession();
        StartupTimeInfo startupTimeInfo = new StartupTimeInfo();
        items.add(startupTimeInfo.toMap(session));

        StartupTimer timer = StartupTimer.getInstance();
        for (Map.Entry<String, MethodTiming> entry : timer.getRecords().entrySet()) {
            MethodTiming methodTiming = entry.getValue();
            // Entries with no start time are left out.
            if (methodTiming.startTime <= 0) continue;
            items.add(methodTiming.toMap(session));
        }

        return items;
    }

    public void upload() {
        try {
            if (uploaded)
                return;

            uploaded = true;

            if (!Sentry.isEnable() || !Sentry.getSentryConfig().isEnableStartUpTime()) {
                StartupTimer.getInstance().clear();
                return;
            }

            ArrayList<HashMap<String, String>> items = collectStartUpData();
            Log.d("online upload  StartUp data ..." + items);
            if (items == null || items.size() <= 0)
                return;

            Sentry.getSentryConfig().getStartUpStrategy().report(items);

            // The timings are cleared only after report returns; if report throws, the catch below
            // leaves them in place.
            StartupTimer.getInstance().clear();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
