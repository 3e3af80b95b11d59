/*
 * Holder for the process CPU-time figures that ProcessSampler reads. reset zeroes both for reuse.
 */
package com.jd.sentry.performance.collect.model;

/**
 * CPU time of this process in jiffies: in all, and since the previous sample.
 */
public class TimeStats {
    public long jiffies;
    public long deltaJiffies;

    public void reset() {
        jiffies = 0;
        deltaJiffies = 0;
    }
}
