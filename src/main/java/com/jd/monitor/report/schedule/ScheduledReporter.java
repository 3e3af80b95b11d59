/*
 * Accepts records for periodic upload and rate-limits them before they reach the database. Each
 * record is counted against a time slice and, if allowed, serialized and put on the dispatcher's
 * queue, which the dispatcher batches into the database. The timer thread's upload rounds call
 * back onSuccess or onFailure here to schedule the next round. The lock guards the slice counters
 * and the last upload time, which the dispatcher reads when deciding how soon to upload.
 */
package com.jd.monitor.report.schedule;

import android.content.Context;
import android.os.SystemClock;

import com.jd.analytics.agent.core.ApplicationHolder;
import com.jd.monitor.report.BaseReporter;
import com.jd.report.util.NetworkUtil;
import com.jd.report.util.ReportLog;

import java.util.ArrayList;
import java.util.HashMap;

public class ScheduledReporter extends BaseReporter implements DataUploader.UploadCallback {
    private DataDispatcher dispatcher;
    private TimerThread timer;
    /**
     * Records are dropped while the dispatcher queue holds this many or more.
     */
    private final int maxQueueSize = 256;
    private Long lastSliceStart = 0l;
    private Long lastSliceTime = 0l;
    private Long sliceCount = 0l;
    private Long lastUploadTime = 0l;
    private Object lock = new Object();

    public ScheduledReporter(Context context) {
        this.context = context;
        dispatcher = new DataDispatcher(this, context);
        timer = new TimerThread(this, this);
        lastSliceStart = SystemClock.uptimeMillis();
        ReportLog.logDebug("定时上报模块初始化");
    }

    private void enqueue(HashMap<String, String> record) {
        synchronized (lock) {
            // The count rises before any check, so records dropped by the queue cap still use up
            // the slice's quota.
            sliceCount++;
            ReportLog.logDebug("=======定时上报接收数据并开始处理 count : " + sliceCount + "=======");

            if (dispatcher.getQueue().size() >= maxQueueSize) {
                return;
            }

            lastSliceTime = SystemClock.uptimeMillis();
            // A slice lasts getSliceSeconds seconds from lastSliceStart, measured on the uptime
            // clock.
            if (lastSliceTime < (lastSliceStart + ApplicationHolder.getInstance().getConfig().getSliceSeconds() * 1000l)) {
                //如果一个时间片在一个sliceSecond内处理了maxSliceCount条, 那么直接抛弃掉
                ReportLog.logDebug("当前时间片已经处理第" + sliceCount + "条数据");
                // Only counts below getMaxSliceCount pass. With a limit of 100, the 1st to 99th
                // records of a slice are queued and the rest are dropped until the slice ends.
                if (sliceCount >= ApplicationHolder.getInstance().getConfig().getMaxSliceCount()) {
                    return;
                }
                try {
                    dispatcher.getQueue().put(mapToJson(record));
                    ReportLog.logDebug("添加数据到阻塞队列中....");

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                // The record that opens a new slice counts as 1 and is queued without a limit
                // check.
                sliceCount = 1l;
                lastSliceTime = SystemClock.uptimeMillis();
                lastSliceStart = SystemClock.uptimeMillis();
                ReportLog.logDebug("进入新的时间片中， 处理第" + sliceCount + "条数据");
                try {
                    dispatcher.getQueue().put(mapToJson(record));
                    ReportLog.logDebug("添加数据到阻塞队列中....");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setLastUploadTime(Long lastUploadTime) {
        synchronized (lock) {
            this.lastUploadTime = lastUploadTime;
        }
    }

    @Override
    public void report(ArrayList<HashMap<String, String>> records) {
        for (HashMap<String, String> record : records) {
            enqueue(record);
        }
    }

    @Override
    public void report(HashMap<String, String> record) {
        enqueue(record);
    }

    @Override
    public void onFailure() {
        timer.getHandler().removeMessages(1001);
        // Waits the configured upload interval, given in seconds, for the current network before
        // the next round.
        timer.getHandler().sendEmptyMessageDelayed(1001, ApplicationHolder.getInstance().getConfig().getUploadInterval(NetworkUtil.getNetworkName(context)) * 1000l);
        ReportLog.logDebug("定时上报失败，按服务器下发的时间长度进行循环");

    }

    @Override
    public void onSuccess() {
        boolean scheduled = false;

        // Only on Wi-Fi can a full database shorten the wait to the 10000 ms fast path; otherwise
        // the normal interval applies.
        if (NetworkUtil.isWifi(context)) {
            scheduled = dispatcher.scheduleIfFull();
            ReportLog.logDebug("定时上报成功，wifi网络下开启快速上报模式");
        }

        if (!scheduled) {
            timer.getHandler().removeMessages(1001);
            timer.getHandler().sendEmptyMessageDelayed(1001, ApplicationHolder.getInstance().getConfig().getUploadInterval(NetworkUtil.getNetworkName(context)) * 1000l);
            ReportLog.logDebug("定时上报成功，按服务器下发的时间长度进行循环");

        }
    }

    public synchronized void start() {
        if (!started) {
            // The timer must start first because its handler only exists after startTimer. An
            // upload then runs at once, and the first flush comes after 10000 ms.
            timer.startTimer();
            dispatcher.start();
            started = true;
            timer.getHandler().sendEmptyMessage(1001);
            timer.getHandler().sendEmptyMessageDelayed(1002, 10000L);
            ReportLog.logDebug("定时上报模块启动");

        }
    }

    public DataDispatcher getDispatcher() {
        return dispatcher;
    }

    public TimerThread getTimer() {
        return timer;
    }

    public Long getLastUploadTime() {
        synchronized (lock) {
            return lastUploadTime;
        }
    }

}
