/*
 * Pairs the block module and stall item ids with one BlockContext made with the strategy; it keeps
 * the default isEnabled, so it always counts as enabled.
 */
package com.jd.sentry.strategy;

import com.jd.sentry.performance.block.BlockContext;
import com.jd.sentry.util.ConfigUtils;

/**
 * Main-thread block detection, with its settings.
 */
public class BlockDetectStrategy extends BaseStrategy {
    private final BlockContext context = new BlockContext();

    public BlockDetectStrategy() {
        super(ConfigUtils.MODULE_BLOCK, ConfigUtils.ITEM_BLOCK);
    }

    public BlockContext getContext() {
        return context;
    }
}
