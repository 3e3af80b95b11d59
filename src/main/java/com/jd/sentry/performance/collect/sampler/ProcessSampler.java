/*
 * Decorates another Sampler with the count of live threads and the CPU time this process has used,
 * read from TimeCollector.
 */
package com.jd.sentry.performance.collect.sampler;

import com.jd.sentry.performance.collect.model.TimeStats;
import com.jd.sentry.performance.collector.ThreadCollector;
import com.jd.sentry.performance.collector.TimeCollector;

import java.util.HashMap;

/**
 * Threads alive, and the CPU time this process used, in jiffies, in all and since the last sample.
 */
public class ProcessSampler implements Sampler {
    private final Sampler sampler;

    public ProcessSampler(Sampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public HashMap<String, String> sample(HashMap<String, String> data) {
        sampler.sample(data);
        data.put("threadCount", String.valueOf(ThreadCollector.getInstance().countThreads()));
        // Per TimeStats, deltaJiffies covers only the time since the previous sample, so its size
        // depends on how often sampling runs. jiffies is the running total.
        TimeStats time = TimeCollector.getInstance().sample();
        data.put("jiffies", String.valueOf(time.jiffies));
        data.put("deltaJiffies", String.valueOf(time.deltaJiffies));
        return data;
    }
}
