/*
 * Tracks jiffies elapsed between successive sample calls on a singleton, keeping the latest
 * reading and the delta in one reused TimeStats. The first call reports a delta of 0, and later
 * calls measure from the reading stored by the previous call.
 */
package com.jd.sentry.performance.collector;

import com.jd.sentry.performance.util.JiffyClock;
import com.jd.sentry.performance.collect.model.TimeStats;

public class TimeCollector {

    private TimeStats timeInfo = new TimeStats();
    private boolean firstRun = true;

    private static TimeCollector instance;

    private TimeCollector() {
    }

    public synchronized static TimeCollector getInstance() {
        if (instance == null) {
            instance = new TimeCollector();
        }
        return instance;
    }

    public synchronized TimeStats sample() {

        try {

            // Example: if the previous call stored 5000 and the clock now reads 5030, the delta is
            // 30.
            if (firstRun) {
                timeInfo.deltaJiffies = 0;
            } else {
                timeInfo.deltaJiffies = JiffyClock.getJiffies() - timeInfo.jiffies;
            }

            firstRun = false;
            // A second clock read stores the new baseline, so the next delta starts slightly after
            // this one ended.
            timeInfo.jiffies = JiffyClock.getJiffies();

        } catch (Exception e) {
            // If the clock throws before firstRun is cleared, the next call again reports a delta
            // of 0.
            timeInfo.reset();
            e.printStackTrace();
        }

        return timeInfo;
    }

}
