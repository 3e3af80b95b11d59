/*
 * Maps two kinds of failure to the shared report codes: WebViewClient error constants and the
 * exceptions that URL connections throw.
 */
package com.jd.sentry.performance.network.instrumentation;

import android.webkit.WebViewClient;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

/**
 * Error codes of the network reports: 900 bad URL, 901 host not found, 902 connection failed,
 * 903 timeout, 904 file not found, 905 other I/O error, 906 SSL error, 907 other WebView error.
 * (818 marks a JavaScript error on a page.)
 */
public class ErrorCodeAdapter {
    public static final int BAD_URL = 900;
    public static final int UNKNOWN_HOST = 901;
    public static final int CONNECT_FAILED = 902;
    public static final int TIMEOUT = 903;
    public static final int FILE_NOT_FOUND = 904;
    public static final int IO_ERROR = 905;
    public static final int SSL_ERROR = 906;
    public static final int OTHER = 907;

    public static int getShooterWebviewErrorCode(int webViewClientErrorCode) {
        // A malformed URL and an unsupported scheme both give 900. Any constant not listed, such
        // as ERROR_AUTHENTICATION, falls to 907.
        switch (webViewClientErrorCode) {
            case WebViewClient.ERROR_BAD_URL:
            case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
                return BAD_URL;
            case WebViewClient.ERROR_HOST_LOOKUP:
                return UNKNOWN_HOST;
            case WebViewClient.ERROR_CONNECT:
                return CONNECT_FAILED;
            case WebViewClient.ERROR_TIMEOUT:
                return TIMEOUT;
            case WebViewClient.ERROR_FILE_NOT_FOUND:
                return FILE_NOT_FOUND;
            case WebViewClient.ERROR_IO:
                return IO_ERROR;
            case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
                return SSL_ERROR;
            default:
                return OTHER;
        }
    }

    public static int getExceptionErrorCode(Exception e) {
        // The listed types do not extend one another, so the order of the checks does not change
        // the result.
        if (e instanceof MalformedURLException) {
            return BAD_URL;
        } else if (e instanceof UnknownHostException) {
            return UNKNOWN_HOST;
        } else if (e instanceof ConnectException) {
            return CONNECT_FAILED;
        } else if (e instanceof SocketTimeoutException) {
            return TIMEOUT;
        } else if (e instanceof FileNotFoundException) {
            return FILE_NOT_FOUND;
        } else if (e instanceof SSLException) {
            return SSL_ERROR;
        }
        // Anything that matches none of the checks gives 905, including a non-I/O exception and a
        // null argument, since instanceof is false for null.
        return IO_ERROR;
    }
}
