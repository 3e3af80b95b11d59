/*
 * Uses activity lifecycle events to time startup, to detect moves to the foreground and
 * background, and to feed page data collection. Creating a screen ends the application onCreate
 * timing and starts the screen's own timing. Resuming the screen ends that timing and triggers the
 * one-time startup upload. A start at count 0 starts sampling and block detection and resets page
 * state, and the stop that brings the count back to 0 stops them. Each resume, and the move to the
 * background, notifies the common-data listeners.
 */
package com.jd.sentry.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.block.BlockDetector;
import com.jd.sentry.performance.block.page.PageBlockTracker;
import com.jd.sentry.performance.collect.CommonDataManager;
import com.jd.sentry.performance.monitor.StartupTimer;
import com.jd.sentry.upload.startup.StartUpUploader;
import com.jd.sentry.util.Log;

import java.util.List;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Started activities minus stopped ones. For example, A starts (1), B starts (2), A stops (1):
     * the app is still in the foreground, because only the changes to and from 0 act.
     */
    public int activityCount = 0;

    public ActivityLifecycleTracker() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        BlockDetector.get().resetMessageLogging();
        // the application's onCreate has returned once a screen is made; only the first end counts
        StartupTimer.getInstance().recordEnd(Sentry.getApplication().getClass().getName(), "onCreate");
        StartupTimer.getInstance().recordStart(activity.getClass().getName(), "onCreate");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activityCount == 0) {
            Log.v("SentryLifecycle", ">>>>>>>>>>>>>>>>>>>Foreground");
            CommonDataManager.getInstance().startSample();
            BlockDetector.get().start();
            PageInfoManager.getInstance().reset();
            CommonDataManager.getInstance().resetSampler();
        }
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d("SentryLifecycle", "onActivityResumed..");
        PageBlockTracker.getInstance().onPageResumed(activity);
        // the first screen is up: startup time is complete and uploaded once
        StartupTimer.getInstance().recordEnd(activity.getClass().getName(), "onCreate");
        StartUpUploader.getInstance().upload();
        notifyCommonDataCollectors(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count is decremented first so the check sees it after this stop; going from 1 to 0
        // means no started activity remains.
        activityCount--;
        if (activityCount == 0) {
            Log.v("SentryLifecycle", ">>>>>>>>>>>>>>>>>>>Background");
            CommonDataManager.getInstance().stopSample();
            BlockDetector.get().stop();
            notifyCommonDataCollectors(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Returns when there is no config or common-data detection is off. Otherwise it calls each
     * listener in PageInfoManager's shared list, in the order they were added.
     */
    private void notifyCommonDataCollectors(Activity activity) {
        if (Sentry.getSentryConfig() == null || !Sentry.getSentryConfig().isEnableCommonDataDetect()) {
            return;
        }
        List<ActivityCallback> listeners = PageInfoManager.getInstance().getListeners();
        for (ActivityCallback listener : listeners) {
            listener.collectCommonData(activity);
        }

    }
}
