/*
 * Moves scheduled records from a blocking queue into the report database in batches. Its thread
 * takes one JSON string at a time into an in-memory buffer and writes the buffer once it holds 10
 * records. The timer thread calls flush every 10 seconds to write any smaller leftovers. Both
 * paths hold the buffer lock. After each write, scheduleIfFull may bring the next upload forward
 * when the config says the database is full for the current network.
 */
package com.jd.monitor.report.schedule;

import android.content.Context;
import android.os.Handler;

import com.jd.analytics.agent.core.ApplicationHolder;
import com.jd.report.db.ReportDatabaseHelper;
import com.jd.report.util.NetworkUtil;
import com.jd.report.util.ReportLog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class DataDispatcher extends Thread {
    private ScheduledReporter scheduler;
    private BlockingQueue<String> queue;
    private Deque<String> buffer;
    private final ReportDatabaseHelper database;
    private Context context;


    public DataDispatcher(ScheduledReporter scheduler, Context context) {
        super("schedule-data-dispatcher");
        this.database = ReportDatabaseHelper.getInstance(context);
        this.queue = new LinkedBlockingQueue<String>();
        this.buffer = new ArrayDeque<String>();
        this.scheduler = scheduler;
        this.context = context;
    }

    /**
     * Callers must hold the buffer lock. It polls exactly the current size, so the buffer ends
     * empty.
     */
    private void flushBuffer() {
        int size = buffer.size();
        if (size <= 0) {
            return;
        }
        ArrayList<String> records = new ArrayList<String>(size);
        for (int i = 0; i < size; i++) {
            records.add(buffer.poll());
        }
        database.insertRecords(records);
        scheduleIfFull();
    }

    public void flush() {
        synchronized (buffer) {
            flushBuffer();
        }
    }

    public BlockingQueue<String> getQueue() {
        return queue;
    }

    public boolean scheduleIfFull() {
        Handler timerHandler = scheduler.getTimer().getHandler();

        String networkType = NetworkUtil.getNetworkName(context);
        ReportLog.logInfo("当前网络类型：" + networkType);

        if (ApplicationHolder.getInstance().getConfig().isFull(networkType)) {
            ReportLog.logDebug("数据库中的数据量达到上报值, 上报频率缩短至:10000进行上报");
            // Replaces any pending upload message so that only one upload is queued.
            timerHandler.removeMessages(1001);
            // Aims for 10000 ms after the last upload start. If that was 4000 ms ago the delay is
            // 6000 ms; if it was 12000 ms ago the delay is clamped to 0 and the upload fires at
            // once.
            long delay = 10000L - (System.currentTimeMillis() - scheduler.getLastUploadTime());
            if (delay <= 0) {
                delay = 0;
            }
            timerHandler.sendEmptyMessageDelayed(1001, delay);
            return true;
        }
        return false;
    }

    public void run() {
        for (; ; ) {
            String record;
            try {
                record = queue.take();
                ReportLog.logDebug("从阻塞队列中取出一条记录");
            } catch (InterruptedException e) {
                // Interruption is the only way this loop ends.
                break;
            }

            synchronized (buffer) {
                buffer.add(record);
                ReportLog.logDebug("将这条记录保存到dataLoader");
                if (buffer.size() >= 10) {
                    ReportLog.logWarn("临时数据缓存量达到:10开始批量插入数据库");
                    flushBuffer();
                }
            }
        }
    }
}
