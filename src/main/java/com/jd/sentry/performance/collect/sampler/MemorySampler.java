/*
 * Decorates another Sampler with this process's memory figures. It measures them through
 * MemoryCollector with the shared user context and stores them as decimal strings.
 */
package com.jd.sentry.performance.collect.sampler;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.collect.model.MemoryStats;
import com.jd.sentry.performance.collector.MemoryCollector;

import java.util.HashMap;

/**
 * Memory of this process, in kilobytes.
 */
public class MemorySampler implements Sampler {
    private final Sampler sampler;

    public MemorySampler(Sampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public HashMap<String, String> sample(HashMap<String, String> data) {
        // The wrapped sampler runs first, so the three keys below replace any same keys it wrote.
        // A null wrapped sampler throws here.
        sampler.sample(data);
        MemoryStats memory = MemoryCollector.getInstance().measure(Sentry.getUserContext());
        data.put("dalvikPrivateDirty", String.valueOf(memory.dalvikPrivateDirty));
        data.put("nativePrivateDirty", String.valueOf(memory.nativePrivateDirty));
        data.put("totalPss", String.valueOf(memory.totalPss));
        return data;
    }
}
