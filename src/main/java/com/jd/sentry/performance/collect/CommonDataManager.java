/*
 * Entry point for common data collection. It builds the chain of samplers, hands it to
 * CommonDataController and maps lifecycle events to the mode set in the config. startSample and
 * stopSample act only in CYCLE mode, where they start and pause the controller's loop.
 * collectCommonData acts only in SWITCH mode, where it schedules one delayed sample per page
 * switch. Each of the three does nothing when common-data detection is off.
 */
package com.jd.sentry.performance.collect;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.collect.sampler.CpuSampler;
import com.jd.sentry.performance.collect.sampler.MemorySampler;
import com.jd.sentry.performance.collect.sampler.PageSampler;
import com.jd.sentry.performance.collect.sampler.ProcessSampler;
import com.jd.sentry.performance.collect.sampler.Sampler;
import com.jd.sentry.util.Log;

public class CommonDataManager {
    private static CommonDataManager instance;
    private Sampler sampler;
    private CommonDataController controller;

    /**
     * Guards against a double start or a double stop; it changes only in CYCLE mode.
     */
    private boolean sampling = false;

    public static CommonDataManager getInstance() {
        if (instance == null) {
            synchronized (CommonDataManager.class) {
                if (instance == null) {
                    instance = new CommonDataManager();
                }
            }
        }
        return instance;
    }

    private CommonDataManager() {
        // Each sampler is constructed around the next one, with PageSampler innermost;
        // resetSampler builds the same chain.
        sampler = new ProcessSampler(new CpuSampler(new MemorySampler(new PageSampler())));
        controller = CommonDataController.getInstance();
        controller.setSampler(sampler);
    }

    public void resetSampler() {
        // Called when the app returns to the foreground. Clearing currentData keeps the first page
        // sampled afterwards from being paired with page times from before.
        if (controller == null) {
            sampler = new ProcessSampler(new CpuSampler(new MemorySampler(new PageSampler())));
            controller = CommonDataController.getInstance();
            controller.setSampler(sampler);
        }
        controller.clearCurrentData();
    }

    public void startSample() {
        if (!Sentry.getSentryConfig().isEnableCommonDataDetect() || sampling) return;
        if (Sentry.getSentryConfig().getCommonDataContext().getMode() == SampleConfig.CollectMode.CYCLE) {
            Log.d("common", "CommonData start sample ====> ");
            controller.start();
            sampling = true;
        }
    }

    public void stopSample() {
        if (!Sentry.getSentryConfig().isEnableCommonDataDetect() || !sampling) return;
        if (Sentry.getSentryConfig().getCommonDataContext().getMode() == SampleConfig.CollectMode.CYCLE) {
            Log.d("common", "CommonData stop sample ====> ");
            controller.stop();
            sampling = false;
        }
    }

    public void collectCommonData() {
        if (!Sentry.getSentryConfig().isEnableCommonDataDetect()) return;
        if (Sentry.getSentryConfig().getCommonDataContext().getMode() == SampleConfig.CollectMode.SWITCH) {
            Log.d("common", "CommonData collectCommonData ====> ");
            controller.scheduleSample();
        }
    }
}
