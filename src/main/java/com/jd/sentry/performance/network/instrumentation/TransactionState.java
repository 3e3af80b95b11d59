/*
 * Mutable record of one request while it runs. TransactionStateUtil fills it through the setters
 * as the connection is inspected. end then stamps the end time, marks the record complete and
 * returns an immutable TransactionData exactly once, and later calls return null so one request is
 * never reported twice.
 */
package com.jd.sentry.performance.network.instrumentation;

import com.jd.sentry.performance.network.HttpLibType;

/**
 * One request while it runs. end() closes it and gives its data once; only end() completes it.
 */
public class TransactionState {
    private String url;
    private String method;
    private int statusCode;
    private long bytesSent;
    private long bytesReceived;
    private long startTime;
    private long endTime;
    private String contentType;
    private String requestIdentity;
    private HttpLibType libType;
    private int errorCode;
    private String errorMessage;
    /**
     * Only end sets this, and nothing clears it. Setters still work afterwards: they change this
     * object but not the TransactionData already returned.
     */
    private boolean complete;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    public void setBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setRequestIdentity(String requestIdentity) {
        this.requestIdentity = requestIdentity;
    }

    public void setHttpLibType(HttpLibType libType) {
        this.libType = libType;
    }

    public void setError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public boolean isComplete() {
        return complete;
    }

    /**
     * Milliseconds from start to end, or null while the request runs.
     */
    public Long getResponseTime() {
        // For example, a start of 1000 and an end of 1350 give 350.
        return complete ? Long.valueOf(endTime - startTime) : null;
    }

    /**
     * Completes the request and returns its data; null if it was completed before.
     */
    public synchronized TransactionData end() {
        // The synchronized check-and-set means two threads ending the same request cannot both get
        // data.
        if (complete) {
            return null;
        }
        complete = true;
        // The end time is taken at the first end call only. The response time is this value minus
        // the start time from setStartTime, and both come from the same wall clock.
        endTime = System.currentTimeMillis();
        return new TransactionData(url, method, statusCode, bytesSent, bytesReceived, startTime, endTime - startTime,
                contentType, requestIdentity, libType, errorCode, errorMessage);
    }
}
