/*
 * Process-wide singleton that records the start and end of key methods, keyed by class name plus
 * method name. It uses SystemClock.elapsedRealtime, so times are monotonic since boot. recordStart
 * tags each record with a step group chosen from how many records have completed so far, and
 * recordEnd completes a record at most once. It also tracks the first launch of each app version
 * through SentryPrefs.
 */
package com.jd.sentry.performance.monitor;

import android.os.SystemClock;

import com.jd.sentry.prefs.SentryPrefs;
import com.jd.report.util.AppInfo;
import com.jd.sentry.util.Log;

import java.util.HashMap;

/**
 * 记录关键类的启动时间,以及总启动时间
 */
public class StartupTimer {
    public static final String TAG = "b";
    private static StartupTimer instance;
    private HashMap<String, MethodTiming> records;
    /**
     * Starts at 1 and grows by one for each finished record; getStepGroup uses it to tag new
     * records.
     */
    private int completedCount = 1;

    private StartupTimer() {
        initRecords();
    }

    public static synchronized StartupTimer getInstance() {
        if (null == instance) {
            instance = new StartupTimer();
        }
        return instance;
    }

    private void initRecords() {
        records = new HashMap<String, MethodTiming>();
    }

    public String getStepName(int step) {
        if (step > 0 && step <= 9) {
            return "step" + step;
        } else {
            return "";
        }
    }

    public HashMap<String, MethodTiming> getRecords() {
        return records;
    }

    public void recordStart(String className, String methodName) {
        MethodTiming mt = new MethodTiming();
        mt.startTime = SystemClock.elapsedRealtime();
        mt.className = className;
        mt.methodName = methodName;
        // The key is the class name followed directly by the method name; recordEnd looks up the
        // same concatenation.
        mt.key = mt.className + mt.methodName;
        // A finished key is never restarted, but an unfinished one is replaced with a fresh start
        // time.
        if (records.get(mt.key) != null && records.get(mt.key).finished) {
            return;
        }
        mt.step = getStepGroup(completedCount);
        records.put(mt.key, mt);
    }

    /**
     * Maps counts 1–2 to "step1", 3–9 to "step3" and anything else to "". For example, after two
     * records finish the count is 3, so the next start is tagged "step3".
     */
    public String getStepGroup(int step) {
        if (step > 0 && step <= 9) {
            if (step >= 3) {
                return "step3";
            } else if (step >= 1 && step < 3) {
                return "step1";
            }
        }
        return "";
    }

    /**
     * clear records
     */
    public void clear() {
        // Only the records are cleared; completedCount keeps its value.
        if (records != null) {
            records.clear();
        }
    }

    public void recordEnd(String className, String methodName) {
        long endTime = SystemClock.elapsedRealtime();
        MethodTiming mt = records.get(className + methodName);
        if (mt != null) {
            if (mt.finished) return;

            mt.finished = true;
            mt.endTime = endTime;
            // For example, a start of 1,000 and an end of 1,250 give a consumeTime of 250 ms.
            mt.consumeTime = mt.endTime - mt.startTime;
            records.put(mt.key, mt);
            ++completedCount;

            Log.d(TAG, mt.className + "-->" + mt.methodName + "-->" + mt.consumeTime);
        }
    }

    /**
     * Returns true if the first-boot flag was never cleared, or if the stored version code differs
     * from the current one, as after an upgrade. The default of -1 makes a missing stored code
     * count as a new version.
     */
    public boolean isFirstBoot() {
        boolean firstBoot = SentryPrefs.getBoolean("shared_first_boot_key", true);

        if (!firstBoot) {
            int curVersionCode = AppInfo.getVersionCode();
            int oldVersionCode = SentryPrefs.getInt("shared_last_version_code", -1);
            if (Log.LOGSWITCH) {
                Log.d(TAG, "old version code : " + oldVersionCode + " , current version code : " + curVersionCode);
            }
            firstBoot = (curVersionCode != oldVersionCode);
        }
        if (Log.LOGSWITCH) {
            Log.d(TAG, "isFirstBoot : " + firstBoot);
        }
        return firstBoot;
    }

    /**
     * Clears the first-boot flag and stores the current version code, so isFirstBoot returns false
     * until the version changes.
     */
    public void markFirstBoot() {
        if (Log.LOGSWITCH) {
            Log.d(TAG, "mark first boot flag.");
        }

        SentryPrefs.putBoolean("shared_first_boot_key", false);
        SentryPrefs.putInt("shared_last_version_code", AppInfo.getVersionCode());
    }
}
