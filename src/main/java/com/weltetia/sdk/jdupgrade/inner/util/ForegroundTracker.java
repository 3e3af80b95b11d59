/*
 * Counts started activities to tell AppInfo when the app enters and leaves the foreground, and
 * hands each created activity to AppInfo. register installs one instance per Application. The
 * counter lives in that instance and changes only in the lifecycle callbacks.
 */
package com.weltetia.sdk.jdupgrade.inner.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Feeds AppInfo from the activity lifecycle: every created activity is tracked, and the app is in
 * the foreground while at least one activity is started.
 */
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Remembers the last application registered on, so a repeated register with the same one adds
     * no second callback.
     */
    private static Application registeredOn;
    private int started;

    private ForegroundTracker() {
    }

    /**
     * Registers once per application; a context that is no application changes nothing.
     */
    public static synchronized void register(Context context) {
        if (context instanceof Application && context != registeredOn) {
            registeredOn = (Application) context;
            registeredOn.registerActivityLifecycleCallbacks(new ForegroundTracker());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppInfo.trackActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the step from 0 to 1 started activities reports the foreground; when one activity
        // opens another, the new one starts before the old one stops, so the count goes to 2 and
        // never drops to 0.
        if (++started == 1) {
            AppInfo.setForeground(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going negative when an activity started before
        // registration stops.
        if (started > 0 && --started == 0) {
            AppInfo.setForeground(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
