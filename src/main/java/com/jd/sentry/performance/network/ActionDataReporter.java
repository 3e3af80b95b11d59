/*
 * Turns finished measurements into one-record lists and hands them to the configured strategies. A
 * request's data gets the current network type added before upload. A WebView page's data waits in
 * ShooterWebviewInstrumentation's shared map, keyed by URL. It may receive an error code while the
 * page loads, and it is removed and reported once loading finishes.
 */
package com.jd.sentry.performance.network;

import com.jd.report.util.NetworkUtil;
import com.jd.sentry.Sentry;
import com.jd.sentry.performance.network.instrumentation.TransactionData;
import com.jd.sentry.performance.network.instrumentation.WebViewTransactionData;
import com.jd.sentry.performance.network.instrumentation.webview.ShooterWebviewInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hands measured requests and WebView pages to their strategies for upload.
 */
public class ActionDataReporter {

    public static void report(TransactionData data) {
        if (data == null) {
            return;
        }
        // The network type is read at report time, so it is the network in use when the request
        // ended, not when it began.
        HashMap<String, String> map = data.toMap();
        map.put("networkType", NetworkUtil.getNetworkName(Sentry.getUserContext()));
        ArrayList<HashMap<String, String>> records = new ArrayList<>();
        records.add(map);
        Sentry.getSentryConfig().getNetworkStrategy().report(records);
    }

    /**
     * The page at this URL has finished loading: its timing is reported once.
     */
    public static void webviewDataReport(String url) {
        // With WebView instrumentation off, nothing is reported and any entry for this URL stays
        // in the map.
        if (url == null || !Sentry.getSentryConfig().isEnableWebViewInstrument()) {
            return;
        }
        // Removing, rather than reading, makes the report one-shot: a second call for the same URL
        // finds nothing and returns.
        WebViewTransactionData data = ShooterWebviewInstrumentation.WEBVIEW_DATA_MAP.remove(url);
        if (data == null) {
            return;
        }
        ArrayList<HashMap<String, String>> records = new ArrayList<>();
        records.add(data.toMap());
        Sentry.getSentryConfig().getWebviewStrategy().report(records);
    }

    /**
     * Marks the page at this URL as failed with the code; it is reported with its timing.
     */
    public static void updateErrorCode(String url, int errorCode) {
        if (url == null) {
            return;
        }
        // A get, not a remove: the entry must stay for webviewDataReport. A URL with no entry, or
        // one already reported, is ignored. Unlike the report, this step does not check the
        // WebView switch.
        WebViewTransactionData data = ShooterWebviewInstrumentation.WEBVIEW_DATA_MAP.get(url);
        if (data != null) {
            data.setErrorCode(errorCode);
        }
    }
}
