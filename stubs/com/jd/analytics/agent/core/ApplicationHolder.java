// Stand-in for the analytics/reporter SDKs' application holder (com.jd.analytics and
// com.jd.monitor.base, not served), which the monitor (com.jd.sentry), the reporter and the report
// base all use. init keeps the application and the user's identity, makes the upload rule
// (ReportConfig) and starts the reporter (ReportManager: rule fetch, real-time and scheduled upload);
// upload hands records to it.
package com.jd.analytics.agent.core;

import android.app.Application;
import android.content.Context;

import com.jd.analytics.agent.core.identity.IdentityConfig;
import com.jd.monitor.base.reporter.config.ReportConfig;
import com.jd.monitor.report.ReportManager;
import com.jd.report.util.ReportLog;

import java.util.ArrayList;
import java.util.HashMap;

public final class ApplicationHolder {
    private static final ApplicationHolder INSTANCE = new ApplicationHolder();

    private volatile Context context;
    private volatile IdentityConfig identity;
    private volatile ReportConfig config;
    private volatile ReportManager manager;

    private ApplicationHolder() {
    }

    public static ApplicationHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application, IdentityConfig identityConfig, boolean debug) {
        ReportLog.enabled = debug;
        context = application;
        identity = identityConfig;
        config = new ReportConfig(application);
        manager = new ReportManager(application);
    }

    public Context getContext() {
        return context;
    }

    public IdentityConfig getIdentity() {
        return identity;
    }

    public ReportConfig getConfig() {
        return config;
    }

    public void updateAccountId(String accountId) {
        identity.setAccountId(accountId);
    }

    public void updateUuid(String uuid) {
        identity.setUuid(uuid);
    }

    /** Hands one record to the reporter; typeId and chId name the item (the reporter's appId and category). */
    public void upload(HashMap<String, String> data, String typeId, String chId) {
        ReportManager reporter = manager;
        if (reporter != null) {
            reporter.report(data, typeId, chId);
        }
    }

    public void upload(ArrayList<HashMap<String, String>> data, String typeId, String chId) {
        ReportManager reporter = manager;
        if (reporter != null) {
            reporter.report(data, typeId, chId);
        }
    }
}
