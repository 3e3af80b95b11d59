/*
 * Buffers block-detection records in memory and hands them in batches to the configured
 * block-detect strategy for reporting. Records enter through addData, which flushes on the
 * caller's thread once the pending count reaches maxCacheCount. A background worker, started by
 * the first resume(), also flushes after each wait of delayTimeDataSubmitToDisk milliseconds. The
 * queue and counter are guarded by this instance's monitor, which the worker also uses for its
 * timed wait and for blocking while paused. pause() only sets a flag, and the worker acts on it at
 * the top of its next loop.
 */
package com.jd.sentry.performance.block.cache;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.block.data.BlockData;
import com.jd.sentry.strategy.BaseStrategy;
import com.jd.sentry.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 卡顿数据内存缓存
 */
public class BlockCacheMemory {
    private ArrayDeque<BlockData> dataQueue;
    /**
     * Number of records added since the last drain; it is reset under the same lock that empties
     * the queue, so it matches the queue size.
     */
    final Counter counter;
    /**
     * Set once the worker has been started, so resume() calls Thread.start at most once, which a
     * thread allows only once.
     */
    private boolean started;
    private PoolParams poolParams;

    /**
     * Volatile so the worker loop sees a pause() made on another thread without taking the lock.
     */
    private volatile boolean paused;

    /**
     * 工作线程
     * 每隔超时时间上报一次缓存数据
     */
    private Thread workerThread;

    public BlockCacheMemory() {
        // Defaults: flush after 5 queued records, or every 30,000 ms from the worker.
        this(new PoolParams(5, 30 * 1000L));
    }

    public BlockCacheMemory(PoolParams params) {
        poolParams = params;
        dataQueue = new ArrayDeque<>();
        counter = new Counter();

        // The thread is only created here; resume() starts it.
        workerThread = new Thread(submitRunnable, "BlockCacheMemoryPool");
        // As a non-daemon thread, it keeps the JVM alive while it loops.
        workerThread.setDaemon(false);
        workerThread.setPriority(Thread.MIN_PRIORITY);
    }

    private final Runnable submitRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("block", "BlockCacheMemory submitRunnable run....");
            while (true) {
                // While paused, the worker blocks on this instance's monitor until resume() clears
                // the flag and calls notify(). An interrupt is logged and the loop carries on.
                if (paused) {
                    synchronized (BlockCacheMemory.this) {
                        try {
                            while (paused) BlockCacheMemory.this.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A non-positive delay ends the worker for good, leaving only addData's count
                // threshold to trigger flushes.
                if (poolParams.delayTimeDataSubmitToDisk > 0) {
                    long timeout = poolParams.delayTimeDataSubmitToDisk;
                    synchronized (BlockCacheMemory.this) {
                        try {
                            // wait(timeout) can return early when resume() calls notify(), so a
                            // flush may come sooner than the delay.
                            BlockCacheMemory.this.wait(timeout);
                        } catch (InterruptedException ignored) {}
                    }
                    try {
                        // Exceptions from a flush are printed so the loop keeps running.
                        submitDataDisk();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.d("block", "BlockCacheMemory mPoolParams.delayTimeDataSubmitToDisk must > 0L");
                    return;
                }
            }
        }
    };

    /**
     * Drains the whole queue under the lock into one flat list, since a record may yield several
     * maps through toMaps, and recycles each record. It then reports outside the lock so addData
     * callers are not blocked while reporting. An empty queue returns without reporting, and with
     * no strategy configured the drained data is dropped.
     */
    public void submitDataDisk() {
        Log.d("block", "BlockCacheMemory submitDataDisk....");

        ArrayList blockMaps;
        synchronized (this) {
            if (dataQueue != null && dataQueue.size() == 0) {
                return;
            }
            blockMaps = new ArrayList<>();
            int mSize = dataQueue.size();
            BlockData temp;
            for (int i = 0; i < mSize; i++) {
                temp = dataQueue.remove();
                if (temp != null) {
                    blockMaps.addAll(temp.toMaps());
                    temp.recycle();
                }
            }
            //reset
            counter.reset();
        }

        BaseStrategy blockDetectStrategy = Sentry.getSentryConfig().getBlockDetectStrategy();
        if (blockDetectStrategy != null) {
            // In debug mode with block detection enabled, each map is logged as space-separated
            // key and value pairs before the report.
            if (Sentry.isDebug() && Sentry.getSentryConfig().isEnableBlockDetect()) {
                if (blockMaps != null) {
                    for (HashMap map : (ArrayList<HashMap>) blockMaps) {
                        StringBuffer testStr = new StringBuffer();
                        Iterator iterator = map.keySet().iterator();
                        while (iterator.hasNext()) {
                            Object key = iterator.next();
                            Object value = map.get(key);
                            testStr.append(key.toString() + " " + value.toString() + " ");
                        }
                        Log.d("BlockCacheMemoryPool", "testStr is " + testStr);
                    }
                }
            }
            blockDetectStrategy.report(blockMaps);
        }
    }

    public void addData(BlockData blockData) {
        synchronized (this) {
            dataQueue.offer(blockData);
            counter.increment();
        }
        // For example, with maxCacheCount 5 the fifth addData call flushes at once on the caller's
        // thread.
        if (counter.count >= poolParams.maxCacheCount) {
            try {
                submitDataDisk();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 首次调用时启动工作线程，暂停后调用则唤醒工作线程
     */
    public void resume() {
        // If paused, this wakes the waiting worker. On the first call it starts the thread.
        // Otherwise it only clears the flag.
        synchronized (this) {
            if (paused) {
                notify();
            } else if (!started) {
                workerThread.start();
                started = true;
            }
            paused = false;
        }
    }

    /**
     * 暂停工作线程的定时上报，线程未启动时无效
     */
    public void pause() {
        // A pause before the first resume is ignored, so that resume still starts the thread.
        if (!started) {
            return;
        }
        paused = true;
    }

    // ~ Inner types ==============================================================================

    static class Counter {
        /**
         * Has no locking of its own; BlockCacheMemory increments and resets it while holding its
         * own monitor.
         */
        int count;

        public void increment() {
            count++;
        }

        public void reset() {
            count = 0;
        }
    }
}
