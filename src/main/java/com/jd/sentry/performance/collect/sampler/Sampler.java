/*
 * Contract of the decorator chain: each implementation adds its keys to the caller's map and
 * returns that same map.
 */
package com.jd.sentry.performance.collect.sampler;

import java.util.HashMap;

/**
 * Adds its figures to the given sample and returns the same map.
 */
public interface Sampler {
    HashMap<String, String> sample(HashMap<String, String> data);
}
