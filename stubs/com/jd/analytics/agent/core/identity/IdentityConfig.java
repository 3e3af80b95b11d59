// Stand-in for the analytics SDK's identity settings (com.jd.analytics, not served): the app id and
// the user's uuid and account id that SentryConfig hands to ApplicationHolder.init. The report
// uploads carry them (com.jd.report.model.CommonParams).
package com.jd.analytics.agent.core.identity;

public class IdentityConfig {
    private final String appId;
    private volatile String uuid;
    private volatile String accountId;
    private AccountIdConfig accountIdConfig;
    private UuidConfig uuidConfig;

    public IdentityConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountIdConfig(AccountIdConfig accountIdConfig) {
        this.accountIdConfig = accountIdConfig;
    }

    public void setUuidConfig(UuidConfig uuidConfig) {
        this.uuidConfig = uuidConfig;
    }

    /** Options for the account id; the SDK reads none here. */
    public interface AccountIdConfig {
    }

    /** Options for the uuid; the SDK reads none here. */
    public interface UuidConfig {
    }
}
