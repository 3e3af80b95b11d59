/*
 * Holder for three memory figures of this process. MemorySampler reads it, and reset zeroes it for
 * reuse.
 */
package com.jd.sentry.performance.collect.model;

/**
 * Memory of this process in kilobytes.
 */
public class MemoryStats {
    public int dalvikPrivateDirty;
    public int nativePrivateDirty;
    public int totalPss;

    public void reset() {
        dalvikPrivateDirty = 0;
        nativePrivateDirty = 0;
        totalPss = 0;
    }
}
