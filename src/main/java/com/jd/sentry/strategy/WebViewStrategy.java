/*
 * Uses the webview module and page item ids; nothing else differs from BaseStrategy.
 */
package com.jd.sentry.strategy;

import com.jd.sentry.util.ConfigUtils;

/**
 * Page load timing and errors of instrumented WebViews.
 */
public class WebViewStrategy extends BaseStrategy {
    public WebViewStrategy() {
        super(ConfigUtils.MODULE_WEBVIEW, ConfigUtils.ITEM_WEBVIEW);
    }
}
