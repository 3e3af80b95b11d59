/*
 * The base of a decorator chain: it wraps no other sampler. It stamps the map with the current
 * time and the page trail held by PageInfoManager.
 */
package com.jd.sentry.performance.collect.sampler;

import com.jd.sentry.lifecycle.PageInfoManager;
import com.jd.sentry.performance.block.process.TimeFormat;

import java.util.HashMap;

/**
 * When and where: the time of the sample and the page it belongs to, with the path that led there.
 */
public class PageSampler implements Sampler {
    @Override
    public HashMap<String, String> sample(HashMap<String, String> data) {
        // The time is taken when the sample is made, so it marks the moment of sampling and not of
        // any later upload.
        data.put("occurTime", TimeFormat.formatNow());
        data.put("currentPage", PageInfoManager.getInstance().getCurrentPage());
        data.put("previousPage", PageInfoManager.getInstance().getPreviousPage());
        data.put("pagePath", PageInfoManager.getInstance().getPagePath());
        return data;
    }
}
