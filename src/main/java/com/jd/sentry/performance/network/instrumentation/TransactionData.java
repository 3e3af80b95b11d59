/*
 * Immutable snapshot of one finished request. Only TransactionState.end creates it, through the
 * package-private constructor. toMap flattens it into string values for the network strategy.
 */
package com.jd.sentry.performance.network.instrumentation;

import com.jd.sentry.performance.block.process.TimeFormat;
import com.jd.sentry.performance.network.HttpLibType;

import java.util.HashMap;

/**
 * A finished request as it is reported.
 */
public class TransactionData {
    private final String url;
    private final String method;
    private final int statusCode;
    private final long bytesSent;
    private final long bytesReceived;
    private final long startTime;
    private final long responseTime;
    private final String contentType;
    private final String requestIdentity;
    private final HttpLibType libType;
    private final int errorCode;
    private final String errorMessage;

    /**
     * responseTime arrives already computed in milliseconds as end minus start. No argument is
     * checked.
     */
    TransactionData(String url, String method, int statusCode, long bytesSent, long bytesReceived, long startTime,
                    long responseTime, String contentType, String requestIdentity, HttpLibType libType,
                    int errorCode, String errorMessage) {
        this.url = url;
        this.method = method;
        this.statusCode = statusCode;
        this.bytesSent = bytesSent;
        this.bytesReceived = bytesReceived;
        this.startTime = startTime;
        this.responseTime = responseTime;
        this.contentType = contentType;
        this.requestIdentity = requestIdentity;
        this.libType = libType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getResponseCode() {
        return statusCode;
    }

    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        // occurTime is the start of the request, not its end.
        map.put("occurTime", TimeFormat.formatTime(startTime));
        map.put("url", url);
        map.put("method", method);
        map.put("statusCode", String.valueOf(statusCode));
        map.put("bytesSent", String.valueOf(bytesSent));
        map.put("bytesReceived", String.valueOf(bytesReceived));
        map.put("responseTime", String.valueOf(responseTime));
        map.put("contentType", contentType);
        map.put("requestIdentity", requestIdentity);
        // A null libType becomes the text "null", while url, method, contentType, requestIdentity
        // and errorMessage stay null values in the map. errorCode is 0 when no error was ever set.
        map.put("libType", String.valueOf(libType));
        map.put("errorCode", String.valueOf(errorCode));
        map.put("errorMessage", errorMessage);
        return map;
    }
}
