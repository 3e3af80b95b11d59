/*
 * Holds two defaults for block detection: the stack frame that marks an idle main thread, and a
 * test for whether this process is the app's main one. The test looks up this pid in the
 * running-process list and compares that entry's name with the package name.
 */
package com.jd.sentry.performance.block.process;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.util.List;

public class DefaultIgnore {

    /**
     * A main thread caught waiting for its next message was idle, not blocked.
     */
    public static String getKeyword() {
        return "android.os.MessageQueue.nativePollOnce";
    }

    /**
     * True when this process carries the package's own name, or when the process list does not
     * show this process.
     */
    public static boolean isMainProcess(Application application) {
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or a null list falls through to true, so a process that cannot be
        // identified counts as main.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    // The names must match exactly, so a process such as "pkg:remote" gives false.
                    return application.getPackageName().equals(process.processName);
                }
            }
        }
        return true;
    }
}
