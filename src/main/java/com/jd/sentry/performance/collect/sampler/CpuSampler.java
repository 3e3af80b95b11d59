/*
 * A Sampler decorator: it runs the wrapped sampler first, then adds five CPU percentages under its
 * own keys. Wrapping decorators around each other builds one map from all of them.
 */
package com.jd.sentry.performance.collect.sampler;

import com.jd.sentry.performance.collect.model.CpuStats;
import com.jd.sentry.performance.collector.CpuCollector;

import java.util.HashMap;

/**
 * CPU use of the device and of this process.
 */
public class CpuSampler implements Sampler {
    private final Sampler sampler;

    public CpuSampler(Sampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public HashMap<String, String> sample(HashMap<String, String> data) {
        // The wrapped sampler must not be null. It fills the map first, so any key it shares with
        // this class is overwritten below.
        sampler.sample(data);
        CpuStats cpu = CpuCollector.getInstance().measureCpu();
        data.put("systemCpu", cpu.systemUsage);
        data.put("appCpu", cpu.appUsage);
        data.put("userCpu", cpu.userUsage);
        data.put("kernelCpu", cpu.kernelUsage);
        data.put("ioCpu", cpu.ioUsage);
        return data;
    }
}
