/*
 * Gathers host names into one process-wide synchronized set, so recording from several threads
 * needs no further locking. A repeated host is stored once, and null is skipped.
 */
package com.jd.sentry.performance.network.collect.host;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The hosts the app has opened instrumented connections to.
 */
public class HostTracker {
    private static final Set<String> HOSTS = Collections.synchronizedSet(new HashSet<String>());

    public static void recordHost(String host) {
        if (host != null) {
            HOSTS.add(host);
        }
    }
}
