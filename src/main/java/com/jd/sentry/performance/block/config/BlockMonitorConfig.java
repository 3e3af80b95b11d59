package com.jd.sentry.performance.block.config;

import java.util.List;

/**
 * Block monitor settings. No ignore list is configured, so IgnoreList uses its default keyword.
 */
public class BlockMonitorConfig {
    private static final BlockMonitorConfig INSTANCE = new BlockMonitorConfig();

    private List<String> ignoreList;

    public static BlockMonitorConfig getInstance() {
        return INSTANCE;
    }

    public List<String> getIgnoreList() {
        return ignoreList;
    }
}
