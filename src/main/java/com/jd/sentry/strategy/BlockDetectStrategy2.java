package com.jd.sentry.strategy;

import com.jd.sentry.performance.block.BlockContext;
import com.jd.sentry.util.ConfigUtils;

/**
 * Main-thread block detection, with its settings.
 */
public class BlockDetectStrategy2 extends BlockDetectStrategy {
    private final BlockContext context = new BlockContext();

    public BlockDetectStrategy2() {
        super(ConfigUtils.MODULE_BLOCK, ConfigUtils.ITEM_BLOCK);
    }

    public BlockContext getContext() {
        return context;
    }
}
