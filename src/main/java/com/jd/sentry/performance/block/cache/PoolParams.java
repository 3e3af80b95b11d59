package com.jd.sentry.performance.block.cache;

/**
 * When the block cache reports: after maxCacheCount entries, or every delayTimeDataSubmitToDisk
 * milliseconds.
 */
public class PoolParams {
    final int maxCacheCount;
    final long delayTimeDataSubmitToDisk;

    public PoolParams(int maxCacheCount, long delayTimeDataSubmitToDisk) {
        this.maxCacheCount = maxCacheCount;
        this.delayTimeDataSubmitToDisk = delayTimeDataSubmitToDisk;
    }
}
