/*
 * Uses the startup module and time item ids with the base behaviour unchanged, so it is always
 * enabled.
 */
package com.jd.sentry.strategy;

import com.jd.sentry.util.ConfigUtils;

/**
 * App startup time: the app's start and the first screen.
 */
public class StartUpStrategy extends BaseStrategy {
    public StartUpStrategy() {
        super(ConfigUtils.MODULE_START_UP, ConfigUtils.ITEM_START_UP);
    }
}
