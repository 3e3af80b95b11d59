/*
 * Static methods that the injected page script calls to report timing, JavaScript errors and load
 * completion, all keyed by page URL. Timing and errors are written into the WebViewTransactionData
 * held in ShooterWebviewInstrumentation.WEBVIEW_DATA_MAP, the map that
 * ShooterWebViewClient.onPageStarted seeds. logJsResult turns the browser's navigation timestamps
 * into phase durations, and logJsError only marks a record that already exists. logJsComplete
 * passes just the URL on to ActionDataReporter.webviewDataReport, so the timing for that URL
 * should already be in the map when it is called.
 */
package com.jd.sentry.performance.network.instrumentation.webview;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.jd.report.util.NetworkUtil;
import com.jd.sentry.Sentry;
import com.jd.sentry.performance.network.ActionDataReporter;
import com.jd.sentry.performance.network.HttpLibType;
import com.jd.sentry.performance.network.instrumentation.WebViewTransactionData;
import com.jd.sentry.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 利用addJavascriptInterface实现webview的js注入
 *
 */

public class ShooterJavaScriptBridge {

    @JavascriptInterface
    public static void logDebug(String log) {
        Log.d(log);
    }

    /**
     * Logs every field, but changes state only when the map already holds a record for this exact
     * URL; an unknown URL gets no record and its error is only logged.
     */
    @JavascriptInterface
    public static void logJsError(String url, String eventTime, String type, String message, int line, int column, String source, String stack) {
        Log.e(new StringBuffer().append("url: " + url + "\n")
                .append("startTime: " + eventTime + "\n")
                .append("typename: " + type + "\n")
                .append("msg: " + message + "\n")
                .append("line: " + line + "\n")
                .append("column: " + column + "\n")
                .append("fileName: " + source + "\n")
                .append("stack: " + stack + "\n").toString());
        WebViewTransactionData data = ShooterWebviewInstrumentation.WEBVIEW_DATA_MAP.get(url);
        if (data != null) {
            data.setErrorCode(818);
            // The record is the same object taken from the map, so the error code is already
            // visible; putting it back just replaces the entry with that same reference.
            ShooterWebviewInstrumentation.WEBVIEW_DATA_MAP.put(url, data);
        }
    }

    /**
     * 记录手机各个阶段时间戳
     */
    @JavascriptInterface
    public static void logJsResult(String url, String result, String libType) {
        Log.i(url + " " + result);
        // An empty URL or payload returns here, so nothing is created or stored.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(result))
            return;
        WebViewTransactionData data = ShooterWebviewInstrumentation.WEBVIEW_DATA_MAP.get(url);
        // No record from onPageStarted, so one is built here; libType must match an HttpLibType
        // constant name exactly, because valueOf throws for any other value.
        if (null == data) {
            data = new WebViewTransactionData(url);
            data.setLibType(HttpLibType.valueOf(libType));
        }
        try {
            JSONObject dataJson = new JSONObject(result);
            // optLong gives 0 for a missing key, so a missing timestamp makes a difference
            // negative, which verifyParam clamps to 0, or as large as the other timestamp.
            long navigationStart = dataJson.optLong("navigationStart");

            long domainLookupStart = dataJson.optLong("domainLookupStart");
            long domainLookupEnd   = dataJson.optLong("domainLookupEnd");
            data.setDomainLookupTime(verifyParam(domainLookupEnd - domainLookupStart));
            long connectStart = dataJson.optLong("connectStart");
            long connectEnd   = dataJson.optLong("connectEnd");

            long secureConnectionStart = dataJson.optLong("secureConnectionStart");
            long tcpHandshakeTime = 0;
            long sslHandshakeTime = 0;
            // A secureConnectionStart of 0 means no TLS step, so the whole connect span counts as
            // TCP; e.g. connectStart 100, secureConnectionStart 130 and connectEnd 180 give TCP 30
            // and SSL 50.
            if (secureConnectionStart <= 0) {
                tcpHandshakeTime = connectEnd - connectStart;
                sslHandshakeTime = 0;
            } else {
                sslHandshakeTime = connectEnd - secureConnectionStart;
                tcpHandshakeTime = secureConnectionStart - connectStart;
            }
            data.setTcpHandshakeTime(verifyParam(tcpHandshakeTime));
            data.setSslHandshakeTime(verifyParam(sslHandshakeTime));

            // networkTime
            long requestStart  = dataJson.optLong("requestStart");
            long responseStart = dataJson.optLong("responseStart");
            long responseEnd   = dataJson.optLong("responseEnd");

            // Network phases count from navigationStart; e.g. navigationStart 0, responseStart 120
            // and responseEnd 200 give first package 120, remaining 80 and request 200.
            data.setFirstPackagedTime(verifyParam(responseStart - navigationStart));
            data.setRemainingPackagedTime(verifyParam(responseEnd - responseStart));
            data.setNetworkRequestTime(verifyParam(responseEnd - navigationStart));

            //waitingTime
            long domLoading = dataJson.optLong("domLoading");
            //domTime
            long domInteractive = dataJson.optLong("domInteractive");
            long domContentLoadedEventStart = dataJson.optLong("domContentLoadedEventStart");
            long domContentLoadedEventEnd   = dataJson.optLong("domContentLoadedEventEnd");
            long domComplete = dataJson.optLong("domComplete");
            long loadEventStart = dataJson.optLong("loadEventStart");
            long loadEventEnd   = dataJson.optLong("loadEventEnd");

            // When timestamps rise in order, domTime equals domParseTime + domReadyTime +
            // domRemainingTime, because all three together span responseEnd to loadEventEnd.
            data.setDomTime(verifyParam(loadEventEnd - responseEnd));
            data.setDomParseTime(verifyParam(domInteractive - responseEnd));
            data.setDomReadyTime(verifyParam(domComplete - domInteractive));
            data.setDomRemainingTime(verifyParam(loadEventEnd - domComplete));
            data.setWaitingTime(verifyParam(domLoading - navigationStart));

            //总耗时
            data.setTotalLoadingTime(verifyParam(loadEventEnd - navigationStart));
            //默认200
            data.setStatusCode(200);

            // The only exception, from the JSONObject constructor, skips everything from there on,
            // so a record is either fully filled, marked valid and stored, or left as it was.
            data.setValideData(true);
            data.setNetworkType(NetworkUtil.getNetworkName(Sentry.getSentryConfig().getApplication()));
            ShooterWebviewInstrumentation.WEBVIEW_DATA_MAP.put(url, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clamps a negative duration to 0, e.g. -5 becomes 0, while 0 and positive values pass through
     * unchanged.
     */
    private static long verifyParam(long param){
        return param >= 0 ? param : 0;
    }

    /**
     * Only logs the URL and hands it to ActionDataReporter.webviewDataReport; it doesn't touch the
     * map itself.
     */
    @JavascriptInterface
    public static void logJsComplete(String url) {
        Log.i("logJsComplete : " + url);
        ActionDataReporter.webviewDataReport(url);
    }

}
