/*
 * Holds the settings, target URL, body and response of one report request. It gives subclasses
 * helpers to open the HttpURLConnection, build headers and keep the response bytes. Subclasses
 * implement send() using the constructor's timeouts, retry count and charsets, and report through
 * callback. The body is stored as text decoded with requestCharset, so the header and the body
 * always name the same charset.
 */
package com.jd.report.net;

import com.jd.monitor.base.reporter.listener.RequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Settings and state of one report request; subclasses send it and tell the listener.
 */
public abstract class BaseRequest {
    protected int connectTimeout;
    protected int readTimeout;
    protected int retry;
    protected String requestCharset;
    protected String responseCharset;
    protected boolean doInput;
    protected long startTime;
    protected long endTime;
    protected RequestListener callback;

    private String url;
    /**
     * Starts empty, so getBody never returns null before setBody runs.
     */
    private String body = "";
    private byte[] responseBytes;

    public BaseRequest(int connectTimeout, int readTimeout, int retry, String requestCharset,
                       String responseCharset, boolean doInput) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.retry = retry;
        this.requestCharset = requestCharset;
        this.responseCharset = responseCharset;
        this.doInput = doInput;
    }

    public abstract void send();

    public void setUrl(String url) {
        this.url = url;
    }

    public void setListener(RequestListener listener) {
        this.callback = listener;
    }

    /**
     * setUrl must have run first, or the URL cannot be built.
     */
    protected HttpURLConnection openConnection() throws IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }

    protected HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // Names the same requestCharset that setBody used to decode the body.
        headers.put("Content-Type", "text/plain; charset=" + requestCharset);
        return headers;
    }

    public String getBody() {
        return body;
    }

    public void setBody(byte[] body) throws UnsupportedEncodingException {
        // Throws UnsupportedEncodingException when requestCharset is not a known charset name, and
        // NullPointerException when it is null.
        this.body = new String(body, requestCharset);
    }

    protected void saveResponse(HttpURLConnection connection, ByteArrayOutputStream response) {
        responseBytes = response.toByteArray();
    }

    /**
     * Null until saveResponse has run.
     */
    public byte[] getResponseBytes() {
        return responseBytes;
    }
}
