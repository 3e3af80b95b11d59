/*
 * Immutable settings for common data sampling, made only through SampleConfigBuilder. The
 * constructor copies every builder value, so the builder's defaults are the ones in effect. These
 * are a one-hour interval, batches of 3 in SWITCH mode and 10 in CYCLE mode, delay and mode from
 * ConfigUtils, and enabled set to false.
 */
package com.jd.sentry.performance.collect;

import com.jd.sentry.util.ConfigUtils;

/**
 * 设置采集参数
 * <p>
 * 根据采集机制，允许对应的参数可设置
 */
public class SampleConfig {
    /**
     * 采集开关
     * 默认为false
     */
    private boolean enabled = false;
    /**
     * 每次页面切换结束后，延时delay毫秒进行采集
     */
    private int delay = ConfigUtils.pageDelay;
    /**
     * 采集机制
     * 循环采集
     * 开关采集
     */
    private CollectMode mode = ConfigUtils.collectMode;
    /**
     * 循环机制中，每隔interval毫秒进行一次采集，默认1小时
     */
    private int interval = 60 * 60 * 1000;
    /**
     * 开关机制中，缓存的数据达到该数量后提交
     * 默认为3
     */
    private int maxCycles = 3;

    /**
     * 循环机制中，缓存的数据达到该数量后提交
     */
    private int maxPages = 10;

    /**
     * Values are copied without checks, so zero or negative settings reach CommonDataController
     * unchanged.
     */
    public SampleConfig(SampleConfigBuilder builder) {
        this.enabled = builder.enabled;
        this.delay = builder.delay;
        this.mode = builder.mode;
        this.interval = builder.interval;
        this.maxCycles = builder.maxCycles;
        this.maxPages = builder.maxPages;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getDelay() {
        return delay;
    }

    public CollectMode getMode() {
        return mode;
    }

    public int getInterval() {
        return interval;
    }

    public int getMaxCycles() {
        return maxCycles;
    }

    public int getMaxPages() {
        return maxPages;
    }

    /**
     * CYCLE samples on a fixed interval while the app is in the foreground; SWITCH samples once
     * after each page switch, after the delay.
     */
    public enum CollectMode {
        CYCLE,
        SWITCH;
    };

    /**
     * Each setter returns the builder so calls chain, for example
     * create().setMode(CollectMode.SWITCH).setDelay(2000).build(); any value left unset keeps its
     * default here.
     */
    public static class SampleConfigBuilder {
        private boolean enabled = false;
        private int delay = ConfigUtils.pageDelay;
        private CollectMode mode = ConfigUtils.collectMode;
        private int interval = 60 * 60 * 1000;
        private int maxCycles = 3;
        private int maxPages = 10;

        public static SampleConfigBuilder create() {
            return new SampleConfigBuilder();
        }

        public SampleConfigBuilder setDelay(int delay) {
            this.delay = delay;
            return this;
        }

        public SampleConfigBuilder setMode(CollectMode mode) {
            this.mode = mode;
            return this;
        }

        public SampleConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public SampleConfigBuilder setInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public SampleConfig build() {
            return new SampleConfig(this);
        }

        public SampleConfigBuilder setMaxCycles(int maxCycles) {
            this.maxCycles = maxCycles;
            return this;
        }

        public SampleConfigBuilder setMaxPages(int maxPages) {
            this.maxPages = maxPages;
            return this;
        }
    }
}
