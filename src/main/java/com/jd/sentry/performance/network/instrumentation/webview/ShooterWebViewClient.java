/*
 * WebViewClient that prepares a page for timing and routes load errors to the reporter.
 * onPageStarted registers ShooterJavaScriptBridge once per WebView, using the view tag as the
 * marker, and seeds the shared map with a Webview-typed record for the URL. The error callbacks
 * turn failures into codes and pass them to ActionDataReporter.updateErrorCode, keyed by
 * view.getUrl() and not by the failing resource's URL. onPageFinished only logs.
 */
package com.jd.sentry.performance.network.instrumentation.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.network.ActionDataReporter;
import com.jd.sentry.performance.network.HttpLibType;
import com.jd.sentry.performance.network.instrumentation.ErrorCodeAdapter;
import com.jd.sentry.performance.network.instrumentation.WebViewTransactionData;
import com.jd.sentry.util.ConfigUtils;
import com.jd.sentry.util.Log;

/**
 * 用来捕捉页面加载进度和错误捕获的自定义WebViewClient
 *
 */

public class ShooterWebViewClient extends WebViewClient {
    public static final String TAG = "ShooterWebViewClient";


    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        Log.d("onPageFinished :" + url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // A null tag means the bridge is not registered yet; any non-null tag, including one the
        // app set itself, skips registration.
        super.onPageStarted(webView, url, favicon);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Sentry.getSentryConfig().isEnableWebViewInstrument()) {
                if (webView.getTag() == null) {
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.addJavascriptInterface(new ShooterJavaScriptBridge(), ConfigUtils.JAVASCRIPT_OBJECT_NAME);
                    webView.setTag(ShooterWebviewInstrumentation.WEBVIEW_TAG);
                }
            }
            // This runs even when instrumentation is off; an existing record for the URL is kept,
            // so loading the same URL again reuses and overwrites the earlier record.
            if (ShooterWebviewInstrumentation.WEBVIEW_DATA_MAP.get(url) == null) {
                WebViewTransactionData webViewData = new WebViewTransactionData(url);
                webViewData.setLibType(HttpLibType.Webview);
                ShooterWebviewInstrumentation.WEBVIEW_DATA_MAP.put(url, webViewData);
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Log.d("onReceivedError below23 errorcode:" + errorCode + ", description:" + description + ", failingUrl:" + failingUrl);
        ActionDataReporter.updateErrorCode(view.getUrl(), ErrorCodeAdapter
                .getShooterWebviewErrorCode(errorCode));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Log.d("onReceivedError up 23");
        // only the page's own request fails the page; a failed image or script does not
        if (request.isForMainFrame()) {
            ActionDataReporter.updateErrorCode(view.getUrl(), ErrorCodeAdapter.getShooterWebviewErrorCode(error.getErrorCode()));
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        Log.d("onReceivedHttpError up 23");
        if (request.isForMainFrame()) {
            ActionDataReporter.updateErrorCode(view.getUrl(), errorResponse.getStatusCode());
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        Log.d("onReceivedSslError up 23");
        ActionDataReporter.updateErrorCode(view.getUrl(), ErrorCodeAdapter.SSL_ERROR);
    }
}
