/*
 * Runs the scheduled reporter's timed work on its own handler thread. Message 1001 starts one
 * upload round. Message 1002 flushes the dispatcher's buffer and then posts itself again, so the
 * flush repeats every 10000 ms.
 */
package com.jd.monitor.report.schedule;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.jd.report.util.ReportLog;

public class TimerThread extends HandlerThread {
    private Handler handler;
    private ScheduledReporter reporter;
    private DataUploader.UploadCallback callback;

    public TimerThread(ScheduledReporter reporter, DataUploader.UploadCallback callback) {
        super("AcmeBaseReporter-ScheduleTimer");
        this.reporter = reporter;
        this.callback = callback;
        ReportLog.logDebug("定时线程初始化");
    }

    public void startTimer() {

        super.start();

        if (handler == null) {
            handler = new Handler(getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1001:
                            // Stamps the round's start with wall-clock time, which scheduleIfFull
                            // compares against to space out fast uploads.
                            reporter.setLastUploadTime(System.currentTimeMillis());
                            DataUploader.uploadData(reporter.getContext(), callback);
                            ReportLog.logDebug("开启数据上报");
                            break;
                        case 1002:
                            reporter.getDispatcher().flush();
                            // Reposting from inside the handler keeps the flush cycle going for as
                            // long as the thread runs.
                            handler.sendEmptyMessageDelayed(1002, 10000L);
                            ReportLog.logDebug("强制10000刷新内存中的数据到数据库");
                            break;
                    }
                    super.handleMessage(msg);
                }
            };
        }
    }

    /**
     * Null until startTimer has run.
     */
    public Handler getHandler() {
        return handler;
    }
}
