/*
 * Takes common data samples on a dedicated handler thread and hands them in batches to the
 * configured report strategy. Every sample is message 1001, which is handled by doSample. In CYCLE
 * mode a loop thread sends 1001 once per interval; stop pauses it and start resumes it. In SWITCH
 * mode scheduleSample posts 1001 once after the page delay. Samples gather in dataList under
 * dataLock until their count reaches the batch size.
 */
package com.jd.sentry.performance.collect;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.jd.sentry.Sentry;
import com.jd.sentry.lifecycle.PageInfoManager;
import com.jd.sentry.performance.collect.sampler.Sampler;
import com.jd.sentry.strategy.BaseStrategy;
import com.jd.sentry.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class CommonDataController {
    private static CommonDataController instance;
    /**
     * 保存的数据集合
     */
    private List<HashMap<String, String>> dataList = new ArrayList<>();
    /**
     * 采集器
     */
    Sampler sampler;


    /**
     * Set once the loop thread has started; a Thread can be started only once, so later calls to
     * start only resume it.
     */
    private boolean started;

    private volatile boolean paused;
    private Object waitLock = new Object();
    private Object dataLock = new Object();

    /**
     * Zero means the value has not been read yet: each getter re-reads the config while its cache
     * is 0, then keeps the first non-zero value.
     */
    private int sampleDelayCache = 0;
    private int sampleIntervalCache = 0;
    private int batchSizeCache = 0;

    HashMap<String, String> currentData;

    public static synchronized CommonDataController getInstance() {
        if (instance == null) {
            instance = new CommonDataController();
        }
        return instance;
    }

    private CommonDataController() {
        loopThread.setDaemon(false);
        if (handlerThread == null) {
            handlerThread = new HandlerThread("CommonDataHandlerThread");
            handlerThread.start();
        }
        // Every sample, whether from the loop or from scheduleSample, runs doSample on this
        // handler thread, one at a time.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1001) {
                    doSample();
                }
                super.handleMessage(msg);
            }
        };
    }

    // --------------------- 总体管控 调度线程 ---------------------
    private final Runnable loopRunnable = new Runnable() {

        @Override
        public void run() {
            Log.d("common", "CommonDataController mCommonDataRunnable run....");
            while (true) {
                // While paused, the loop blocks on waitLock until start clears the flag and
                // notifies.
                if (paused) {
                    synchronized (waitLock) {
                        try {
                            while (paused) waitLock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                synchronized (waitLock) {
                    try {
                        // Waits one interval between samples (the SampleConfig default is one
                        // hour); an interval of 0 makes this wait last until a notify.
                        waitLock.wait(getSampleInterval());
                    } catch (InterruptedException ignore) {
                    }
                }
                try {
                    if (handler != null) {
                        handler.sendEmptyMessage(1001);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    private Thread loopThread = new Thread(loopRunnable, "mCommonDataRunnable");

    // --------------------- 采集线程 ---------------------
    HandlerThread handlerThread;
    Handler handler;

    private void doSample() {
        Log.d("common", "CommonDataController doSample");
        synchronized (dataLock) {
            if (sampler != null) {
                // SWITCH mode holds each page's sample until the next switch, then stamps it with
                // keepTime and queues it. For example, with a batch size of 3 the first sample
                // queues nothing, and samples 2, 3 and 4 queue pages 1, 2 and 3, so the fourth
                // sample triggers a submit.
                if (Sentry.getSentryConfig().getCommonDataContext().getMode() == SampleConfig.CollectMode.SWITCH) {
                    if (currentData != null) {
                        // At this point getPageSpend gives the gap between the last two switches,
                        // which is the time spent on the page whose sample is being closed.
                        currentData.put("keepTime",String.valueOf(PageInfoManager.getInstance().getPageSpend()));
                        dataList.add(currentData);
                    }
                    currentData = new HashMap<>();
                    sampler.sample(currentData);
                } else {
                    // CYCLE mode queues each sample at once; this local map shadows the field.
                    HashMap<String, String> currentData = new HashMap<>();
                    dataList.add(sampler.sample(currentData));
                }
            }
        }

        if (dataList.size() >= getBatchSize()) {
            submitData();
        }
    }

    private void submitData() {
        Log.d("common", "CommonDataController submitData");
        if (dataList.size() <= 0) {
            return;
        }
        ArrayList<HashMap<String, String>> toSubmit;
        synchronized (dataLock) {
            // Copies and clears the list under the lock, then reports outside it so sampling is
            // not held up by the strategy.
            toSubmit = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                toSubmit.add(dataList.get(i));
            }
            dataList.clear();
        }
        BaseStrategy strategy = Sentry.getSentryConfig().getCommonDataStrategy();
        if (strategy != null) {
            strategy.report(toSubmit);
        }
    }

    // ---------------------------------------------------------------

    /**
     * 设置采集器实例
     *
     * @param sampler 采集器实例
     */
    public void setSampler(Sampler sampler) {
        this.sampler = sampler;
    }

    /**
     * 开关采集模式中，当页面停留一定时间后进行采集的调度
     */
    public void scheduleSample() {
        handler.sendEmptyMessageDelayed(1001, getSampleDelay());
    }

    public void start() {
        if (paused) {
            synchronized (waitLock) {
                paused = false;
                waitLock.notify();
            }
        } else {
            if (!started) {
                loopThread.start();
                started = true;
            }
        }
        paused = false;
    }

    public void stop() {
        if (!started) {
            return;
        }
        // Drops all queued samples, including a pending SWITCH sample; the loop thread pauses at
        // its next check of the flag.
        handler.removeMessages(1001);
        handler.removeMessages(0);

        paused = true;
    }

    public int getSampleDelay() {
        if (sampleDelayCache == 0) {
            sampleDelayCache = Sentry.getSentryConfig().getCommonDataContext().getDelay();
        }
        return sampleDelayCache;
    }

    public int getSampleInterval() {
        if (sampleIntervalCache == 0) {
            sampleIntervalCache = Sentry.getSentryConfig().getCommonDataContext().getInterval();
        }
        return sampleIntervalCache;
    }

    public int getBatchSize() {
        if (batchSizeCache == 0) {
            // The batch size is fixed by the mode in effect at first use: maxCycles for SWITCH,
            // maxPages for CYCLE.
            if (Sentry.getSentryConfig().getCommonDataContext().getMode() == SampleConfig.CollectMode.SWITCH) {
                batchSizeCache = Sentry.getSentryConfig().getCommonDataContext().getMaxCycles();
            } else {
                batchSizeCache = Sentry.getSentryConfig().getCommonDataContext().getMaxPages();
            }
        }
        return batchSizeCache;
    }

    public void clearCurrentData() {
        // Drops the held SWITCH sample so it is not later queued with a keepTime from before the
        // reset.
        currentData = null;
    }

}
