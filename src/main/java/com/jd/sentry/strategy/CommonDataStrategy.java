/*
 * Pairs the common module and sample item ids with a SampleConfig that is built enabled, and ties
 * isEnabled to that config's flag.
 */
package com.jd.sentry.strategy;

import com.jd.sentry.performance.collect.SampleConfig;
import com.jd.sentry.util.ConfigUtils;

/**
 * CPU, memory and thread samples per page, with the sampling settings; on when they are.
 */
public class CommonDataStrategy extends BaseStrategy {
    private final SampleConfig context = SampleConfig.SampleConfigBuilder.create().setEnabled(true).build();

    public CommonDataStrategy() {
        super(ConfigUtils.MODULE_COMMON_DATA, ConfigUtils.ITEM_COMMON_DATA);
    }

    public SampleConfig getContext() {
        return context;
    }

    @Override
    public boolean isEnabled() {
        // Reads the flag on each call, so a later change to the config's flag shows here.
        return context.isEnabled();
    }
}
