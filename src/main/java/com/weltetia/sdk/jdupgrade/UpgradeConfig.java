/*
 * Immutable settings for the upgrade SDK, built with Builder, except for the user id, which
 * updateUserId can still change. The builder copies each field into the config once in build.
 * Custom remind and download views are kept as classes, and each getter call creates a new
 * instance through the no-arg constructor.
 */
package com.weltetia.sdk.jdupgrade;

public final class UpgradeConfig {
    public static class Builder {
        private boolean autoDownloadWithWifi;
        private boolean autoCheckUpgrade;
        private String versionName;
        private int versionCode;
        private String uuid;
        private String partner;
        private String userId;
        private Class<? extends RemindView> remindViewClass;
        private Class<? extends DownloadView> downloadViewClass;

        /**
         * Defaults: automatic upgrade checks off, empty strings for the text fields, -1 as the
         * version code, and no custom view classes.
         */
        public Builder() {
            this.autoDownloadWithWifi = true;// 默认wifi下自动下载最新安装包
            this.autoCheckUpgrade = false;
            this.versionName = "";
            this.versionCode = -1;
            this.uuid = "";
            this.partner = "";
            this.userId = "";

            this.remindViewClass = null;
            this.downloadViewClass = null;
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public UpgradeConfig build() {
            return new UpgradeConfig(this);
        }

        public Builder setAutoCheckUpgrade(boolean autoCheck) {
            this.autoCheckUpgrade = autoCheck;
            return this;
        }

        public Builder setAutoDownloadWithWifi(boolean autoDownloadWithWifi) {
            this.autoDownloadWithWifi = autoDownloadWithWifi;
            return this;
        }

        /**
         * Keeps only the runtime class of the given view and discards the instance, so the view
         * later comes from that class's no-arg constructor. A null view throws
         * NullPointerException here.
         */
        @Deprecated
        public Builder setCustomRemindView(RemindView remindView) {
            return this.setCustomRemindViewClass(remindView.getClass());
        }

        public Builder setCustomRemindViewClass(Class<? extends RemindView> remindViewClass) {
            this.remindViewClass = remindViewClass;
            return this;
        }

        public Builder setCustomDownloadViewClass(Class<? extends DownloadView> downloadViewClass) {
            this.downloadViewClass = downloadViewClass;
            return this;
        }

        public Builder setPartner(String partner) {
            this.partner = partner;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }
    }

    private boolean autoDownloadWithWifi;
    private boolean autoCheckUpgrade;
    private String versionName;
    private int versionCode;
    private String uuid;
    private String partner;
    private String userId;
    private Class<? extends RemindView> remindViewClass;
    private Class<? extends DownloadView> downloadViewClass;

    private UpgradeConfig(Builder builder) {
        this.autoDownloadWithWifi = builder.autoDownloadWithWifi;
        this.autoCheckUpgrade = builder.autoCheckUpgrade;
        this.versionName = builder.versionName;
        this.versionCode = builder.versionCode;
        this.uuid = builder.uuid;
        this.partner = builder.partner;
        this.userId = builder.userId;
        this.remindViewClass = builder.remindViewClass;
        this.downloadViewClass = builder.downloadViewClass;
    }

    /**
     * Class.newInstance needs an accessible no-arg constructor. Any failure, including a null
     * class when no custom view was set, is caught and gives null.
     */
    public DownloadView getCustomDownloadView() {
        try {
            return this.downloadViewClass.newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Same pattern as getCustomDownloadView: a new instance on each call, or null on any failure
     * or when no class was set.
     */
    public RemindView getCustomRemindView() {
        try {
            return this.remindViewClass.newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    public String getPartner() {
        return this.partner;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUuid() {
        return this.uuid;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public boolean isAutoCheckUpgrade() {
        return this.autoCheckUpgrade;
    }

    public boolean isAutoDownloadWithWifi() {
        return this.autoDownloadWithWifi;
    }

    /**
     * True only when a class was set; getCustomDownloadView can still return null if the class
     * cannot be instantiated.
     */
    public boolean isUseCustomDownloadView() {
        return this.downloadViewClass != null;
    }

    public boolean isUseCustomRemindView() {
        return this.remindViewClass != null;
    }

    /**
     * The only field that can change after build; every other field is assigned only in the
     * constructor.
     */
    public void updateUserId(String userId) {
        this.userId = userId;
    }
}
