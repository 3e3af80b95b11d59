/*
 * Static helpers that instrumentation calls around an HttpURLConnection. They read the request
 * details before sending, the status code after, and the error code of a thrown exception. The
 * caller remains responsible for ending the state.
 */
package com.jd.sentry.performance.network.instrumentation;

import com.jd.sentry.performance.network.HttpLibType;

import java.net.HttpURLConnection;

/**
 * Fills a TransactionState from its connection. None of these complete it.
 */
public class TransactionStateUtil {

    /**
     * URL, method and start time, read before the request is sent.
     */
    public static void inspectRequest(TransactionState state, HttpURLConnection connection) {
        state.setUrl(connection.getURL().toString());
        state.setMethod(connection.getRequestMethod());
        state.setHttpLibType(HttpLibType.URLConnection);
        // The start time is taken here, so the measured response time begins at inspection, not
        // when the socket connects.
        state.setStartTime(System.currentTimeMillis());
    }

    /**
     * Status code of the response; a connection that has none leaves the state as it was.
     */
    public static void inspectResponse(TransactionState state, HttpURLConnection connection) {
        try {
            // getResponseCode can connect or throw. The exception is swallowed so inspection never
            // breaks the app's call, and a result of -1 (no valid HTTP response) fails the check
            // and leaves the status code unchanged.
            int code = connection.getResponseCode();
            if (code > 0) {
                state.setStatusCode(code);
            }
        } catch (Exception ignored) {
        }
    }

    public static void applyException(TransactionState state, Exception e) {
        // The message is the exception's toString, its class name plus its message. A null
        // exception gives code 905 and the message "null".
        state.setError(ErrorCodeAdapter.getExceptionErrorCode(e), String.valueOf(e));
    }

    public static void applyRequestMethod(TransactionState state, String method) {
        state.setMethod(method);
    }
}
