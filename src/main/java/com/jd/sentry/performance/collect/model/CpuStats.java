/*
 * Plain holder for one CPU measurement. A collector fills it and CpuSampler reads it field by
 * field.
 */
package com.jd.sentry.performance.collect.model;

/**
 * CPU use as percentages, e.g. "25.34%": of the whole device, of this process, and the device's
 * user, kernel and I/O-wait shares. Empty (null) when it could not be measured.
 */
public class CpuStats {
    public long timestamp;
    public String systemUsage;
    public String appUsage;
    public String userUsage;
    public String kernelUsage;
    public String ioUsage;

    /**
     * Clears every field so the instance can be filled again. The strings become null, and
     * CpuSampler then stores null values under its keys.
     */
    public void reset() {
        timestamp = 0;
        systemUsage = null;
        appUsage = null;
        userUsage = null;
        kernelUsage = null;
        ioUsage = null;
    }
}
