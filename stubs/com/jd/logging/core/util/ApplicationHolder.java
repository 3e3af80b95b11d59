// Stand-in for the logging core's ApplicationHolder (com.jd.logging, not served): keeps the
// account id and uuid that OKLog.updateAccountId/updateUUID set; OKLogConfig writes them with
// each log line.
package com.jd.logging.core.util;

public final class ApplicationHolder {
    private static final ApplicationHolder INSTANCE = new ApplicationHolder();

    private volatile String accountId = "";
    private volatile String uuid = "";

    private ApplicationHolder() {
    }

    public static ApplicationHolder getInstance() {
        return INSTANCE;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId == null ? "" : accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid == null ? "" : uuid;
    }

    public String getUUID() {
        return uuid;
    }
}
