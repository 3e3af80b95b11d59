/*
 * Immutable settings built by the nested Builder, which copies its fields into the config once, in
 * build. Later Builder calls do not change a config that is already built.
 */
package com.weltetia.sdk.jdcrashreport;

import android.content.Context;

/**
 * The crash report settings: the app id the reports are filed under, the largest report in KB
 * (a longer stack is cut to fit) and the delay in seconds before stored reports are uploaded.
 */
public final class JDCrashReportConfig {
    private final Context context;
    private final String appId;
    private final int reportSizeLimit;
    private final int reportDelay;

    private JDCrashReportConfig(Builder builder) {
        this.context = builder.context;
        this.appId = builder.appId;
        this.reportSizeLimit = builder.reportSizeLimit;
        this.reportDelay = builder.reportDelay;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    /** In KB. */
    public int getReportSizeLimit() {
        return reportSizeLimit;
    }

    /** In seconds. */
    public int getReportDelay() {
        return reportDelay;
    }

    public static final class Builder {
        /**
         * Has no default: a config built without a context makes CrashReportHost.getContext throw.
         */
        private Context context;
        private String appId = "";
        /**
         * 30 KB means 30720 bytes in the size check of a report. A limit of zero or less leaves
         * every report over it, so both the stack and the error are cut to empty.
         */
        private int reportSizeLimit = 30;
        /**
         * Passed as seconds to ScheduledExecutorService.schedule, which treats a negative delay as
         * zero, so the upload then runs at once.
         */
        private int reportDelay = 60;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setReportSizeLimit(int reportSizeLimitKb) {
            this.reportSizeLimit = reportSizeLimitKb;
            return this;
        }

        public Builder setReportDelay(int reportDelaySeconds) {
            this.reportDelay = reportDelaySeconds;
            return this;
        }

        public JDCrashReportConfig build() {
            return new JDCrashReportConfig(this);
        }
    }
}
