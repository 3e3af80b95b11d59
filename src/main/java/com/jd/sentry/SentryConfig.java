/*
 * Holds the settings read by Sentry.initialize: the application, whether it runs in the main
 * process, five strategies and a request identity resolver. Builder collects the application,
 * debug flag, identity values and resolver, and build() runs the private constructor. That
 * constructor changes shared state: it sets Sentry's debug flag, initializes the ApplicationHolder
 * identity, and reads then marks the StartupTimer first-boot flag. getDefault returns an empty
 * config whose strategy fields are null; the strategy getters create strategies lazily, while the
 * isEnable checks never create one.
 */
package com.jd.sentry;

import android.app.Application;

import com.jd.analytics.agent.core.ApplicationHolder;
import com.jd.analytics.agent.core.identity.IdentityConfig;
import com.jd.sentry.performance.block.BlockContext;
import com.jd.sentry.performance.block.process.DefaultIgnore;
import com.jd.sentry.performance.collect.SampleConfig;
import com.jd.sentry.performance.monitor.StartupTimeInfo;
import com.jd.sentry.performance.monitor.StartupTimer;
import com.jd.sentry.performance.network.setting.HostRequestIdentityResolver;
import com.jd.sentry.performance.network.setting.RequestIdentityResolver;
import com.jd.sentry.strategy.BaseStrategy;
import com.jd.sentry.strategy.BlockDetectStrategy;
import com.jd.sentry.strategy.CommonDataStrategy;
import com.jd.sentry.strategy.NetworkStrategy;
import com.jd.sentry.strategy.StartUpStrategy;
import com.jd.sentry.strategy.WebViewStrategy;

/**
 * Config for the APM SDK
 *
 */
public class SentryConfig {

    private Application application;

    private BaseStrategy blockDetectStrategy;

    private BaseStrategy commonDataStrategy;

    private BaseStrategy startUpStrategy;


    /**
     * 网络检测
     */
    private BaseStrategy networkStrategy;


    private BaseStrategy webviewStrategy;

    /**
     * Null unless the builder set one; the getter then creates a HostRequestIdentityResolver on
     * first call.
     */
    private RequestIdentityResolver requestIdentityResolver;

    /**
     * 是否为主进程
     */
    private boolean isMainProcess ;


    /**
     * Used by getDefault; it leaves every field null or false.
     */
    private SentryConfig() {
    }

    private SentryConfig(Builder builder) {
        application = builder.application();
        // Computed once from the application here; Sentry.initialize copies it into Sentry's
        // static flag.
        isMainProcess = DefaultIgnore.isMainProcess(application);

        // debug模式
        Sentry.setIsDebug(builder.isDebug());

        // 用户标识
        IdentityConfig eConfig = new IdentityConfig(builder.appId);
        // Identity values go in as the builder holds them, so unset ones are passed as null.
        eConfig.setUuid(builder.uuid);
        eConfig.setAccountId(builder.accountId);
        eConfig.setAccountIdConfig(builder.accountIdConfig);
        eConfig.setUuidConfig(builder.uuidConfig);

        // Initializes the shared ApplicationHolder with this identity, and Sentry.updateAccountId
        // and updateUUID later act on that holder; each build repeats this init.
        ApplicationHolder.getInstance().init(application, eConfig,builder.isDebug());

        /**
         *  功能
         */
        commonDataStrategy =  new CommonDataStrategy();

        blockDetectStrategy = new BlockDetectStrategy();

        networkStrategy = new NetworkStrategy();

        webviewStrategy = new WebViewStrategy();

        requestIdentityResolver =  builder.requestIdentityResolver;

        // Order matters: the first-boot value is read into StartupTimeInfo before markFirstBoot
        // below records this boot.
        StartupTimeInfo.firstBoot = StartupTimer.getInstance().isFirstBoot();

        StartupTimer.getInstance().markFirstBoot();

        startUpStrategy = new StartUpStrategy();


    }

    /**
     * 默认配置
     * @return 空配置
     */
    public static SentryConfig getDefault() {
        return new SentryConfig();
    }

    public static Builder newBuilder(Application context) {
        return new Builder(context);
    }

    public Application getApplication() {
        if (application == null) {
            throw new NullPointerException("Application is null, please check Sentry initialization!");
        }
        return application;
    }

    /**
     * Casts without a null check: on a default config blockDetectStrategy is null and this throws,
     * unlike getBlockDetectStrategy, which creates one first.
     */
    public BlockContext getBlockContext() {
        return ((BlockDetectStrategy) blockDetectStrategy).getContext();
    }

    public BaseStrategy getBlockDetectStrategy() {
        // Creates the strategy on first call when it is absent and keeps it, so later calls return
        // the same instance.
        if (blockDetectStrategy == null) {
            blockDetectStrategy = new BlockDetectStrategy();
        }
        return blockDetectStrategy;
    }

    public SampleConfig getCommonDataContext() {
        // Like getBlockContext, this casts the field directly, so on a default config it throws
        // NullPointerException.
        return ((CommonDataStrategy) commonDataStrategy).getContext();
    }

    public BaseStrategy getCommonDataStrategy() {
        if (commonDataStrategy == null) {
            commonDataStrategy = new CommonDataStrategy();
        }
        return commonDataStrategy;
    }

    public BaseStrategy getNetworkStrategy() {
        if (networkStrategy == null) {
            networkStrategy = new NetworkStrategy();
        }
        return networkStrategy;
    }

    /**
     * Falls back to resolving request identity by host when the builder gave no resolver.
     */
    public RequestIdentityResolver getRequestIdentityResolver() {
        if (requestIdentityResolver == null) {
            requestIdentityResolver = new HostRequestIdentityResolver();
        }
        return requestIdentityResolver;
    }

    public BaseStrategy getStartUpStrategy() {
        if (startUpStrategy == null) {
            startUpStrategy = new StartUpStrategy();
        }
        return startUpStrategy;
    }

    public BaseStrategy getWebviewStrategy() {
        if (webviewStrategy == null) {
            webviewStrategy = new WebViewStrategy();
        }
        return webviewStrategy;
    }

    /**
     * Checks the field without creating it, so on a default config this stays false until
     * getBlockDetectStrategy has been called.
     */
    public boolean isEnableBlockDetect() {
        return blockDetectStrategy != null && blockDetectStrategy.isEnabled();
    }

    /**
     * Same null guard as isEnableBlockDetect: a strategy that is missing counts as disabled.
     */
    public boolean isEnableCommonDataDetect() {
        return commonDataStrategy != null && commonDataStrategy.isEnabled();
    }

    public boolean isEnableNetworkInstrument() {
        return networkStrategy != null && networkStrategy.isEnabled();
    }

    public boolean isEnableStartUpTime() {
        return startUpStrategy != null && startUpStrategy.isEnabled();
    }

    public boolean isEnableWebViewInstrument() {
        return webviewStrategy != null && webviewStrategy.isEnabled();
    }

    public boolean isMainProcess(){
        return isMainProcess;
    }








    /**
     * Collects settings for a SentryConfig; its constructor already sets Sentry's static
     * application before build is called.
     */
    public static class Builder {

        private Application application;
        private boolean isDebug = false;
        private String appId;
        private String uuid;
        private String accountId;
        private IdentityConfig.AccountIdConfig accountIdConfig;
        private IdentityConfig.UuidConfig uuidConfig;


        private RequestIdentityResolver requestIdentityResolver;

        private SampleConfig commonDataContext;

        private BlockContext blockContext;


        /**
         * Because the application is set here, Sentry.getApplication works as soon as newBuilder
         * has run, even if build never runs.
         */
        private Builder(Application application) {

            Sentry.setApplication(application);

            this.application = application;


        }

        /**
         * Private, but readable by the enclosing SentryConfig constructor, which passes the value
         * to Sentry and ApplicationHolder.
         */
        private boolean isDebug() {
            return isDebug;
        }


        public Application application() {
            return application;
        }

        /**
         * Each call constructs a new config and repeats its side effects on Sentry,
         * ApplicationHolder and StartupTimer.
         */
        public SentryConfig build() {
            return new SentryConfig(this);
        }


        /**
         * Each setter stores its value and returns this builder for chaining; values are read only
         * when build runs, so setter order does not matter.
         */
        public Builder setAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public Builder setAccountIdConfig(IdentityConfig.AccountIdConfig accountIdConfig) {
            this.accountIdConfig = accountIdConfig;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setIsDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }


        /**
         * If this is left unset, SentryConfig's getter supplies a HostRequestIdentityResolver.
         */
        public Builder setRequestIdentityResolver(RequestIdentityResolver requestIdentityResolver) {
            this.requestIdentityResolver = requestIdentityResolver;
            return this;
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setUuidConfig(IdentityConfig.UuidConfig uuidConfig) {
            this.uuidConfig = uuidConfig;
            return this;
        }
    }


}
