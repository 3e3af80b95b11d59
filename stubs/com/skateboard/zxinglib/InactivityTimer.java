// Stand-in for the zxinglib capture library (com.skateboard.zxinglib, not served by any registry):
// finishes the scanning activity after five minutes without a scan while it is in front.
package com.skateboard.zxinglib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class InactivityTimer {
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            activity.finish();
        }
    };
    private boolean resumed;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
    }

    /** A scan happened: the five minutes start again. */
    public void onActivity() {
        handler.removeCallbacks(finishTask);
        if (resumed) {
            handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
        }
    }

    public void onResume() {
        resumed = true;
        onActivity();
    }

    public void onPause() {
        resumed = false;
        handler.removeCallbacks(finishTask);
    }

    public void shutdown() {
        onPause();
    }
}
