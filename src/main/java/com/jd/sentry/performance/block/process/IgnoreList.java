/*
 * Singleton list of keywords that decide whether a captured CPU stack is ignored. The keywords are
 * copied once from BlockMonitorConfig when the instance is first built, so later config changes
 * are not picked up. If the configured list is null or empty, the single keyword from
 * DefaultIgnore is used instead.
 */
package com.jd.sentry.performance.block.process;

import com.jd.sentry.performance.block.config.BlockMonitorConfig;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class IgnoreList {
    private static IgnoreList instance;

    private List<String> ignoreKeywords;

    private IgnoreList() {
        ignoreKeywords = new LinkedList<>();
        if (null != BlockMonitorConfig.getInstance().getIgnoreList()) {
            ignoreKeywords.addAll(BlockMonitorConfig.getInstance().getIgnoreList());
        }
        if (ignoreKeywords.isEmpty()) {
            ignoreKeywords.add(DefaultIgnore.getKeyword());
        }
    }

    public static synchronized IgnoreList getInstance() {
        if (null == instance) {
            instance = new IgnoreList();
        }
        return instance;
    }

    /**
     * Plain substring match that returns true as soon as the stack text contains any keyword;
     * cpustack must not be null.
     */
    public boolean isIgnored(String cpustack) {
        Iterator<String> it = ignoreKeywords.iterator();
        while (it.hasNext()) {
            String keyword = it.next();
            if (cpustack.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
