/*
 * Holds the state that the WebView classes share: the URL-keyed map of timing records and the tag
 * that marks a WebView whose bridge is already registered. setWebViewClient installs the app's own
 * WebViewClient. When instrumentation is on (KitKat or newer only), it first enables JavaScript,
 * registers ShooterJavaScriptBridge and sets the tag.
 */
package com.jd.sentry.performance.network.instrumentation.webview;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.network.instrumentation.WebViewTransactionData;
import com.jd.sentry.util.ConfigUtils;

import java.util.concurrent.ConcurrentHashMap;

public class ShooterWebviewInstrumentation {
    public static final String TAG = "ShooterWebviewInstrumentation";
    /**
     * Written from JavaScript bridge calls and from WebView callbacks, so it uses a concurrent
     * map; keys are URL strings compared exactly, and nothing here removes entries.
     */
    public static final ConcurrentHashMap<String, WebViewTransactionData> WEBVIEW_DATA_MAP = new
            ConcurrentHashMap<>();
    public static final String WEBVIEW_TAG = "webview_tag";

    /**
     * @param webView       需要拦截的webview
     * @param webViewClient 由客户端传入的 用户定义了overide 的webviewclient
     */
    public static void setWebViewClient(WebView webView, WebViewClient webViewClient) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (Sentry.getSentryConfig().isEnableWebViewInstrument()) {
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.addJavascriptInterface(new ShooterJavaScriptBridge(), ConfigUtils.JAVASCRIPT_OBJECT_NAME);
                    // With this tag set, ShooterWebViewClient.onPageStarted's null-tag check skips
                    // a second bridge registration on the same view.
                    webView.setTag(WEBVIEW_TAG);
                }
            }
            // The client is installed even when instrumentation is off or the platform is older;
            // any Throwable is printed and swallowed.
            webView.setWebViewClient(webViewClient);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }
}
