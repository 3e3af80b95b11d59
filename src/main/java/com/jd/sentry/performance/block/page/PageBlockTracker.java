/*
 * Keeps one process-wide record of the class name of the Activity resumed last. onPageResumed
 * writes it and getCurrentPage reads it, so a block report can name the page on screen.
 */
package com.jd.sentry.performance.block.page;

import android.app.Activity;

/**
 * Remembers the screen in front, so a block can be put down to it.
 */
public class PageBlockTracker {
    private static final PageBlockTracker INSTANCE = new PageBlockTracker();

    /**
     * Volatile, so a block watcher on another thread sees the latest resume. It stays empty until
     * the first onPageResumed.
     */
    private volatile String currentPage = "";

    public static PageBlockTracker getInstance() {
        return INSTANCE;
    }

    public void onPageResumed(Activity activity) {
        // The activity must not be null. The full class name is stored, package included.
        currentPage = activity.getClass().getName();
    }

    public String getCurrentPage() {
        return currentPage;
    }
}
