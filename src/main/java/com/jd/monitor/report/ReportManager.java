/*
 * Builds the reporting pipeline once and routes each record into it. The constructor starts a rule
 * fetch on its own thread, then creates and starts the real-time reporter and the scheduled
 * reporter, each only if the current config enables it. For every report call, the config decides
 * from the appId and category whether the data goes to the real-time reporter; otherwise it goes
 * to the scheduled reporter.
 */
package com.jd.monitor.report;

import android.content.Context;

import com.jd.analytics.agent.core.ApplicationHolder;
import com.jd.monitor.base.reporter.config.ReportConfig;
import com.jd.monitor.report.realtime.RealTimeReporter;
import com.jd.monitor.report.schedule.ScheduledReporter;

import java.util.ArrayList;
import java.util.HashMap;

public final class ReportManager {
    private RealTimeReporter realTimeReporter;
    private ScheduledReporter scheduledReporter;
    private Context context;

    public ReportManager(Context context){
        this.context = context;
        // The fetcher's handler must exist before requestRule posts to it, so startHandler has to
        // come first.
        RuleFetcher fetcher = new RuleFetcher(context, this);
        fetcher.startHandler();
        fetcher.requestRule();
        ReportConfig config = ApplicationHolder.getInstance().getConfig();
        if (config.isRealTimeEnabled()) {
            this.realTimeReporter = new RealTimeReporter(context);
            this.realTimeReporter.startThread();
        }
        if (config.isScheduledEnabled()) {
            this.scheduledReporter = new ScheduledReporter(context);
            this.scheduledReporter.start();
        }
    }

    public void report(ArrayList<HashMap<String, String>> records, String appId, String category){
        BaseReporter reporter;
        ReportConfig  config = ApplicationHolder.getInstance().getConfig();
        if (config.isRealTimeReport(appId, category)) {
            reporter = realTimeReporter;
        } else {
            reporter = scheduledReporter;
        }
        // If the chosen reporter is null because its mode was disabled, the records are dropped
        // without notice.
        if (reporter != null) {
            reporter.report(records);
        }
    }

    public void report(HashMap<String, String> record, String appId, String category){
        BaseReporter reporter;
        ReportConfig  config = ApplicationHolder.getInstance().getConfig();
        if(config.isRealTimeReport(appId, category)){
            reporter = realTimeReporter;
        }else{
            reporter = scheduledReporter;
        }
        if(reporter != null){
            reporter.report(record);
        }

    }

}
