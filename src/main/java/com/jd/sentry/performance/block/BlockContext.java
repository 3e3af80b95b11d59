/*
 * Holds the block threshold, which stays at 500 milliseconds because no setter exists.
 */
package com.jd.sentry.performance.block;

/**
 * Settings of block detection: a main-thread message that runs at least blockThreshold
 * milliseconds counts as a block.
 */
public class BlockContext {
    private int blockThreshold = 500;

    public int getBlockThreshold() {
        return blockThreshold;
    }
}
