/*
 * Builds one record per TLS handshake and hands it to the network strategy, doing nothing at all
 * while network instrumentation is switched off in the config.
 */
package com.jd.sentry.performance.network.monitor;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.block.process.TimeFormat;
import com.jd.sentry.util.ConfigUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reports socket-level timings through the network strategy.
 */
public class PerformanceReporter {

    public static void reportHandshakeTime(String host, int handshakeTime) {
        if (!Sentry.getSentryConfig().isEnableNetworkInstrument()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Setting chId here keeps it, because BaseStrategy.report only fills ids a record lacks,
        // so this record keeps the handshake item.
        map.put("chId", ConfigUtils.ITEM_HANDSHAKE);
        // The time is taken when the report is made, right after the handshake has ended.
        map.put("occurTime", TimeFormat.formatNow());
        map.put("host", host);
        map.put("handshakeTime", String.valueOf(handshakeTime));
        ArrayList<HashMap<String, String>> records = new ArrayList<>();
        records.add(map);
        Sentry.getSentryConfig().getNetworkStrategy().report(records);
    }
}
