/*
 * Mutable record of one WebView page load. It is created per URL and filled field by field through
 * setters, presumably from the page's timing values. It is held in ShooterWebviewInstrumentation's
 * shared map until ActionDataReporter removes it and reports toMap. Every figure defaults to zero
 * until its setter runs, so an unset timing is reported as 0 and cannot be told apart from a
 * measured 0. The URL is the only required value, and it is the key under which ActionDataReporter
 * finds the entry for both updateErrorCode and the final report.
 */
package com.jd.sentry.performance.network.instrumentation;

import com.jd.sentry.performance.block.process.TimeFormat;
import com.jd.sentry.performance.network.HttpLibType;

import java.util.HashMap;

/**
 * Load timing of one WebView page, in milliseconds, from the page's performance.timing, with its
 * status and error code.
 */
public class WebViewTransactionData {
    private final String url;
    /**
     * Taken when the object is built, so occurTime is when the page entry was created, not when it
     * was reported.
     */
    private final long occurTime = System.currentTimeMillis();
    /**
     * Stays 0 unless a failure is recorded. ActionDataReporter.updateErrorCode sets it on the
     * entry still held in the shared map.
     */
    private int errorCode;
    private HttpLibType libType;
    private long domainLookupTime;
    private long tcpHandshakeTime;
    private long sslHandshakeTime;
    private long firstPackagedTime;
    private long remainingPackagedTime;
    private long networkRequestTime;
    private long domTime;
    private long domParseTime;
    private long domReadyTime;
    private long domRemainingTime;
    private long waitingTime;
    private long totalLoadingTime;
    private int statusCode;
    /**
     * Used as named. It is reported as the text "true" or "false" and defaults to false.
     */
    private boolean valideData;
    /**
     * Stays null unless set. Unlike ActionDataReporter.report for requests, the WebView report
     * path adds no network type of its own.
     */
    private String networkType;

    public WebViewTransactionData(String url) {
        this.url = url;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setLibType(HttpLibType libType) {
        this.libType = libType;
    }

    public void setDomainLookupTime(long domainLookupTime) {
        this.domainLookupTime = domainLookupTime;
    }

    public void setTcpHandshakeTime(long tcpHandshakeTime) {
        this.tcpHandshakeTime = tcpHandshakeTime;
    }

    public void setSslHandshakeTime(long sslHandshakeTime) {
        this.sslHandshakeTime = sslHandshakeTime;
    }

    public void setFirstPackagedTime(long firstPackagedTime) {
        this.firstPackagedTime = firstPackagedTime;
    }

    public void setRemainingPackagedTime(long remainingPackagedTime) {
        this.remainingPackagedTime = remainingPackagedTime;
    }

    public void setNetworkRequestTime(long networkRequestTime) {
        this.networkRequestTime = networkRequestTime;
    }

    public void setDomTime(long domTime) {
        this.domTime = domTime;
    }

    public void setDomParseTime(long domParseTime) {
        this.domParseTime = domParseTime;
    }

    public void setDomReadyTime(long domReadyTime) {
        this.domReadyTime = domReadyTime;
    }

    public void setDomRemainingTime(long domRemainingTime) {
        this.domRemainingTime = domRemainingTime;
    }

    public void setWaitingTime(long waitingTime) {
        this.waitingTime = waitingTime;
    }

    public void setTotalLoadingTime(long totalLoadingTime) {
        this.totalLoadingTime = totalLoadingTime;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setValideData(boolean valideData) {
        this.valideData = valideData;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    /**
     * Every field is written, numbers and flags as decimal or boolean text. A null libType becomes
     * "null", while a null url or networkType stays a null value. Each call builds a fresh map, so
     * later setter calls do not change a map already returned.
     */
    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("occurTime", TimeFormat.formatTime(occurTime));
        map.put("url", url);
        map.put("errorCode", String.valueOf(errorCode));
        map.put("libType", String.valueOf(libType));
        map.put("domainLookupTime", String.valueOf(domainLookupTime));
        map.put("tcpHandshakeTime", String.valueOf(tcpHandshakeTime));
        map.put("sslHandshakeTime", String.valueOf(sslHandshakeTime));
        map.put("firstPackagedTime", String.valueOf(firstPackagedTime));
        map.put("remainingPackagedTime", String.valueOf(remainingPackagedTime));
        map.put("networkRequestTime", String.valueOf(networkRequestTime));
        map.put("domTime", String.valueOf(domTime));
        map.put("domParseTime", String.valueOf(domParseTime));
        map.put("domReadyTime", String.valueOf(domReadyTime));
        map.put("domRemainingTime", String.valueOf(domRemainingTime));
        map.put("waitingTime", String.valueOf(waitingTime));
        map.put("totalLoadingTime", String.valueOf(totalLoadingTime));
        map.put("statusCode", String.valueOf(statusCode));
        map.put("valideData", String.valueOf(valideData));
        map.put("networkType", networkType);
        return map;
    }
}
