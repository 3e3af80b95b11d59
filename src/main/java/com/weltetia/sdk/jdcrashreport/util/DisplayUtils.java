/*
 * A single static helper for sizing the views that are built in code.
 */
package com.weltetia.sdk.jdcrashreport.util;

import android.content.res.Resources;

import com.weltetia.sdk.jdcrashreport.CrashReportHost;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** dp to pixels at the app's density (the system's before init). */
    public static float toPx(int dp) {
        // Checks the config first because CrashReportHost.getContext throws before init. For
        // example, toPx(16) at density 3 gives 48.0.
        Resources resources = CrashReportHost.getConfig() == null
                ? Resources.getSystem() : CrashReportHost.getContext().getResources();
        return dp * resources.getDisplayMetrics().density;
    }
}
