/*
 * Uses the network module and request item ids; handshake records pass through it with their own
 * item id.
 */
package com.jd.sentry.strategy;

import com.jd.sentry.util.ConfigUtils;

/**
 * Timing of HTTP requests made through the instrumented connections, and TLS handshakes.
 */
public class NetworkStrategy extends BaseStrategy {
    public NetworkStrategy() {
        super(ConfigUtils.MODULE_NETWORK, ConfigUtils.ITEM_NETWORK);
    }
}
