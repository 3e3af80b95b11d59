/*
 * Fetches the reporting rule on a dedicated handler thread. requestRule posts message 1001, which
 * runs fetchRule on that thread. A successful response goes to the config's updateRule and the
 * thread then stops. A failed request posts 1001 again after 300000 ms, so fetching repeats every
 * five minutes until one attempt succeeds.
 */
package com.jd.monitor.report;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.jd.analytics.agent.core.ApplicationHolder;
import com.jd.monitor.base.reporter.listener.RequestListener;
import com.jd.report.net.ReportUploader;
import com.jd.report.util.ReportLog;

public class RuleFetcher extends HandlerThread implements RequestListener {

    private final Context context;
    ReportManager manager;
    Handler handler;

    public RuleFetcher(Context context, ReportManager manager){
        super("report-rule-time-Thread");
        this.context = context;
        this.manager = manager;
        ReportLog.logDebug("初始化策略获取类");
    }

    /**
     * Must run before requestRule. getLooper waits until the started thread has prepared its
     * looper, so the handler is bound to this thread.
     */
    public void startHandler() {
        super.start();

        if (handler == null) {
            handler = new Handler(getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1001:
                            fetchRule();
                            break;
                    }
                    super.handleMessage(msg);
                }
            };
        }
    }

    public void requestRule(){
        handler.sendEmptyMessage(1001);
    }

    public void fetchRule(){
        //请求发站获取策略
        ReportLog.logDebug("开始发送getRule请求");
        ReportUploader uploader = new ReportUploader();
        uploader.setUrl(System.getProperty("jdreport.url", "https://reporter.example/app_monitor/v1/") + "getRule");
        // The rule request sends a null body, while report uploads pass their record array here.
        uploader.buildBody(null, context);
        uploader.setListener(this);
        uploader.send();
    }

    private void quitThread() {
        try {
            // Drops any queued 1001 message, then stops the looper, which ends this thread.
            handler.removeCallbacksAndMessages(null);
            getLooper().quit();
            ReportLog.logDebug("策略获取成功 销毁当前线程成功");


        } catch (Throwable t) {
            ReportLog.logDebug("策略获取成功 销毁当前线程失败 " + t.getMessage());
        }
    }

    @Override
    public void onError() {
        handler.sendEmptyMessageDelayed(1001, 300000L);
        ReportLog.logDebug("策略获取error 延时5分钟进行再次请求");
    }

    @Override
    public void onSuccess(String response) {
        ReportLog.logDebug("策略获取成功 返回结果为：" + response);
        ApplicationHolder.getInstance().getConfig().updateRule(response);
        quitThread();
    }

}
