/*
 * Loads the shooterWebView.js asset once, caches it in a static field and evaluates it in a
 * WebView while a page loads. initJSMonitor is meant to be fed load progress: from 25 percent on
 * it injects the script, at most 10 times, and clears the counter at 100 percent. The cache and
 * the counter are static, so every WebView shares them.
 */
package com.jd.sentry.performance.network.instrumentation.webview;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.jd.sentry.Sentry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 这个类的作用好像就是用来注入js
 */
public class ShooterWebChromeClient {

    private static String jsString = "";
    private static int injectMax = 0;

    /**
     * Reads the asset in 1024-byte chunks and decodes it with the platform default charset; on an
     * IOException it returns an empty string, because result is only set after the loop finishes.
     */
    private static String getStringFromFile() {
        String result = "";
        try {
            InputStream in = Sentry.getSentryConfig().getApplication().getAssets().open("shooterWebView.js");
            int ch;
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            while ((ch = in.read(buffer)) != -1) {
                outputStream.write(buffer, 0, ch);
            }
            result = outputStream.toString();
            in.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Below KitKat, or under 25 percent progress, nothing happens; otherwise JavaScript is
     * switched on before injecting, since evaluateJavascript needs it.
     */
    public static void initJSMonitor(WebView view, int progress) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || progress < 25)
            return;
        if (!view.getSettings().getJavaScriptEnabled()) {
            view.getSettings().setJavaScriptEnabled(true);
        }

        // The counter counts calls, not pages or views; e.g. twelve progress calls between 25 and
        // 99 inject only ten times, even when they come from different WebViews.
        if (injectMax < 10) {
            injectScriptFile(view);
            injectMax ++;
        }

        // The reset comes after the injection, so a call at 100 still injects if the counter is
        // under 10 and then allows ten more on the next load.
        if (progress >= 100) {
            injectMax = 0;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void injectScriptFile(WebView webView) {
        try {
            // While the cache is empty, every call reads the asset again, so an asset that failed
            // to read is retried on later calls.
            if (TextUtils.isEmpty(jsString)) {
                String string = getStringFromFile();
                if (TextUtils.isEmpty(string)) {
                    return;
                }
                jsString = string;
            }
            // String.format puts "Webview" into the script's format specifier, so any other '%' in
            // the script must be escaped or formatting throws, and the catch below silently drops
            // it.
            webView.evaluateJavascript(String.format(jsString, "Webview"), null);
        } catch (Exception ignored) {
        }
    }
}
