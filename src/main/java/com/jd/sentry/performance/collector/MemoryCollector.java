/*
 * Reports this process's memory use from ActivityManager.getProcessMemoryInfo: Dalvik and native
 * private dirty memory and total PSS are logged and copied into one static MemoryStats. Each call
 * resets that object first and returns it, so callers share the latest values, and any exception
 * leaves it reset.
 */
package com.jd.sentry.performance.collector;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.jd.sentry.performance.collect.model.MemoryStats;
import com.jd.sentry.util.Log;

public class MemoryCollector {

    private static MemoryStats memoryInfo = new MemoryStats();
    private static MemoryCollector instance;

    private MemoryCollector() {

    }

    /**
     * Synchronized lazy creation of the single instance.
     */
    public synchronized static MemoryCollector getInstance() {
        if (instance == null) {
            instance = new MemoryCollector();
        }
        return instance;
    }

    /**
     * A null context makes getSystemService throw, which the catch turns into reset stats.
     */
    public synchronized MemoryStats measure(Context mContext) {
        try {

            memoryInfo.reset();

            ActivityManager mAM = (ActivityManager) mContext
                    .getSystemService(Context.ACTIVITY_SERVICE);

            // Passing a one-element pid array means index 0 of the result is this process.
            Debug.MemoryInfo[] memInfo = mAM
                    .getProcessMemoryInfo(new int[]{android.os.Process.myPid()});

            Log.d("common", "dalvikPrivateDirty "
                    + memInfo[0].dalvikPrivateDirty);
            Log.d("common", "nativePrivateDirty "
                    + memInfo[0].nativePrivateDirty);
            Log.d("common", "TotalPss " + memInfo[0].getTotalPss());


            // Debug.MemoryInfo reports these values in kilobytes.
            memoryInfo.dalvikPrivateDirty = memInfo[0].dalvikPrivateDirty;
            memoryInfo.nativePrivateDirty = memInfo[0].nativePrivateDirty;
            memoryInfo.totalPss = memInfo[0].getTotalPss();

        } catch (Exception e) {
            memoryInfo.reset();
            e.printStackTrace();
        }
        return memoryInfo;
    }

}
