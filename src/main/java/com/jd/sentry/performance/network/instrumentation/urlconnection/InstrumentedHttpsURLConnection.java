/*
 * Wraps an HTTPS connection so that one request's lifecycle is mirrored into a single
 * TransactionState and reported as network monitoring data. The state is created once per wrapper,
 * and the request is read from the delegate at that moment. Response-side getters run
 * inspectResponse after the delegate call, and the input and output stream wrappers attach
 * listeners that fill in byte counts. A transaction is finished either by recordResponse
 * (disconnect, getContent with a known length, or the end of the input stream) or by reportError
 * (any caught exception). Each of these ends the state and passes the result to
 * ActionDataReporter, and callers check isComplete first.
 */
package com.jd.sentry.performance.network.instrumentation.urlconnection;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.network.ActionDataReporter;
import com.jd.sentry.performance.network.HttpLibType;
import com.jd.sentry.performance.network.collect.host.HostTracker;
import com.jd.sentry.performance.network.instrumentation.stream.CapturingInputStream;
import com.jd.sentry.performance.network.instrumentation.stream.CapturingOutputStream;
import com.jd.sentry.performance.network.instrumentation.stream.StreamEvent;
import com.jd.sentry.performance.network.instrumentation.stream.StreamListener;
import com.jd.sentry.performance.network.instrumentation.TransactionData;
import com.jd.sentry.performance.network.instrumentation.TransactionState;
import com.jd.sentry.performance.network.instrumentation.TransactionStateUtil;
import com.jd.sentry.performance.network.setting.HttpUrlConnectionExtractor;
import com.jd.sentry.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps an HttpsURLConnection and forwards every call to it. Calls that touch the request or
 * response also start, update or report a TransactionState. Plain configuration getters and
 * setters pass straight through without touching the transaction.
 */
public class InstrumentedHttpsURLConnection extends HttpsURLConnection {
    private static final String TAG = "b";

    /**
     * Every call is forwarded to this connection. The constructor reads its URL for the superclass
     * before storing it here.
     */
    private HttpsURLConnection delegate;
    /**
     * Created lazily by getTransactionState and reused for the life of the wrapper. Only
     * disconnect reads this field directly, so closing an unused wrapper never creates a state.
     */
    private TransactionState transactionState;
    /**
     * Filled on the first successful getErrorStream call and returned on later calls, so
     * recordResponse reads the same capturing stream the caller used.
     */
    CapturingInputStream errorStream;
    /**
     * Set each time getOutputStream succeeds, replacing any earlier wrapper, and exposed through
     * getOutputStreamWrapper.
     */
    CapturingOutputStream outputStream;

    public InstrumentedHttpsURLConnection(HttpsURLConnection delegate) {
        super(delegate.getURL());
        this.delegate = delegate;
        // Creating the state here runs inspectRequest against the delegate as it stands at
        // construction, before the caller has set a method or headers on the wrapper.
        getTransactionState();

        // Host recording is wrapped in a catch so that a failure there only logs and never stops
        // the wrapper from being built. It runs only when network instrumentation is enabled.
        try {
            if (delegate != null && Sentry.getSentryConfig().isEnableNetworkInstrument()) {
                HostTracker.recordHost(delegate.getURL().getHost());
            }
        } catch (Exception e) {
            Log.e("HttpsURLConnectionExtension has an error : " + e);
        }

    }

    /**
     * Finishes an open transaction. It stores the media type, computes a request identity from
     * this wrapper's URL and params, calls end(), and reports the returned data. The outer catch
     * of Throwable keeps any monitoring failure from reaching the caller's network code.
     */
    private void recordResponse(TransactionState tState) {
        try {
            if (Sentry.getSentryConfig().isEnableNetworkInstrument()) {
                try {
                    String contentType = delegate.getContentType();
                    // Keeps only the part before the first semicolon, so "application/json;
                    // charset=utf-8" is stored as "application/json". A null header becomes an
                    // empty string.
                    tState.setContentType(contentType != null ? contentType.split(";")[0] : "");
                } catch (Throwable ex) {
                    Log.e(TAG, "HttpsURLConnectionExtension addTransactionAndErrorData() has an error : ", ex);
                }
                //设置参数
                try {
                    HttpUrlConnectionExtractor urlConnectionExtractor = new HttpUrlConnectionExtractor();
                    // The extractor is given this wrapper, not the delegate, so the URL and params
                    // are read through the overridden methods. A failure here is printed and
                    // skipped, so the transaction still ends without an identity.
                    String requestIdentity = Sentry.getSentryConfig().getRequestIdentityResolver().generateRequestIdentity(urlConnectionExtractor.getUrl(InstrumentedHttpsURLConnection.this), urlConnectionExtractor.getParams(InstrumentedHttpsURLConnection.this));
                    tState.setRequestIdentity(requestIdentity);
                }catch (Throwable throwable){
                    throwable.printStackTrace();
                }
                // end() closes the state. A null result skips the reporting and error-body steps
                // below.
                TransactionData tranData = tState.end();


                if (tranData != null) {
                    ActionDataReporter.report(tranData);
                    long statusCode = tranData.getResponseCode();
                    // Only client and server error statuses go on to read the captured error body,
                    // for example 404 or 500. A 200 or 304 response skips this block.
                    if (statusCode >= 400L) {
                        StringBuilder responseBody = new StringBuilder();
                        try {
                            // This goes through the wrapper's getErrorStream, so it gets the
                            // cached CapturingInputStream. If wrapping had failed and the raw
                            // stream came back, the instanceof check fails and nothing is
                            // appended.
                            InputStream is = getErrorStream();
                            if (is instanceof CapturingInputStream) {
                                responseBody.append(((CapturingInputStream) is).getSnapshot());
                            }
                        } catch (final Exception ex) {
                            Log.d(TAG, ex.toString());
                        }

                        // The header map is read from the delegate directly, bypassing the
                        // wrapper's inspectResponse hook on a state that end() has just closed.
                        if (delegate.getHeaderFields() != null && delegate.getHeaderFields().size() > 0) {
                            final Map allParams = new TreeMap();
                            String contentType = "";

                            try {
                                contentType = delegate.getContentType();
                            } catch (Exception ex) {
                            }
                            if (contentType != null && !"".equals(contentType)) {
                                allParams.put("content_type", contentType);
                            }

                            allParams.put("content_length", "" + tState.getBytesReceived());
                            if (tState.getResponseTime() != null) {
                                tState.getResponseTime();
                            }
                        } else {
                            responseBody.append("no response");
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            Log.d(TAG, "HttpsURLConnectionExtension addTransactionAndErrorData has an error : ", ex);
        }
    }


    /**
     * Records a failure on the transaction. The exception is always applied. The response is
     * inspected, the identity set and the data reported only while the state is still open. If
     * recordResponse already ended it, nothing is reported again.
     */
    private void reportError(Exception exception) {
        try {
            if (Sentry.getSentryConfig().isEnableNetworkInstrument()) {
                // Going through the getter means an error arriving before any other call still has
                // a state, with its request already inspected.
                TransactionState tState = getTransactionState();
                try {
                    String contentType = delegate.getContentType();
                    tState.setContentType(contentType != null ? contentType.split(";")[0] : "");
                } catch (Throwable ex) {
                    Log.e(TAG, "TransactionStateUtil. getContentType occur an error" + ex);
                }
                // The exception is applied before the isComplete check, so even an already
                // finished state receives it.
                TransactionStateUtil.applyException(tState, exception);
                if (!tState.isComplete()) {
                    if (tState.getResponseTime() != null) {
                        tState.getResponseTime();
                    }
                    // The response is read before the identity is set and the data reported, so the
                    // reported data reflects the final state.
                    TransactionStateUtil.inspectResponse(tState, delegate);
                    try {
                        HttpUrlConnectionExtractor urlConnectionExtractor = new HttpUrlConnectionExtractor();
                        String requestIdentity = Sentry.getSentryConfig().getRequestIdentityResolver().generateRequestIdentity(urlConnectionExtractor.getUrl(InstrumentedHttpsURLConnection.this), urlConnectionExtractor.getParams(InstrumentedHttpsURLConnection.this));
                        tState.setRequestIdentity(requestIdentity);
                    }catch (Throwable throwable){
                        throwable.printStackTrace();
                    }
                    ActionDataReporter.report(tState.end());
                }
            }
        } catch (Throwable ex) {
            Log.e(TAG, "HttpsURLConnectionExtension error() has an error : ", ex);
        }
    }

    /**
     * Reads the response into the transaction while it is open; a no-op once isComplete() is true.
     */
    private void inspectResponse() {
        TransactionState tState = getTransactionState();
        if (!tState.isComplete()) {
            TransactionStateUtil.inspectResponse(tState, delegate);
        }
    }

    /**
     * Lazy initialiser shared by nearly every instrumented method. inspectRequest runs once, when
     * the state is first built, which here happens in the constructor.
     */
    private TransactionState getTransactionState() {
        if (transactionState == null) {
            transactionState = new TransactionState();
            TransactionStateUtil.inspectRequest(transactionState, delegate);
        }
        return transactionState;
    }

    /**
     * Returns null until getOutputStream has succeeded at least once.
     */
    public CapturingOutputStream getOutputStreamWrapper() {
        return this.outputStream;
    }


    /* (non-Javadoc)
     * @see java.net.HttpURLConnection#getResponseMessage()
     */
    @Override
    public String getResponseMessage() throws IOException {
        // Ensures the state exists before the delegate may connect, so a failure in the call below
        // has a state for reportError to fill.
        getTransactionState();
        try {
            String resMsg = delegate.getResponseMessage();
            inspectResponse();
            return resMsg;
        } catch (Exception ex) {
            // The original exception is rethrown after reporting. This compiles as Exception
            // because of precise rethrow: only IOException or unchecked exceptions can reach this
            // catch.
            reportError(ex);
            throw ex;
        }

    }

    /* (non-Javadoc)
     * @see java.net.HttpURLConnection#getResponseCode()
     */
    @Override
    public int getResponseCode() throws IOException {
        // Same pattern as getResponseMessage(): start if needed, call the delegate, then read the
        // response; failures are reported and rethrown unchanged.
        getTransactionState();
        try {
            final int code = delegate.getResponseCode();
            inspectResponse();
            return code;
        } catch (Exception ex) {
            reportError(ex);
            throw ex;
        }

    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getExpiration()
     */
    @Override
    public long getExpiration() {
        // Header-derived getters read the response into the transaction, since reading them means
        // the response has arrived.
        getTransactionState();
        final long expire = delegate.getExpiration();
        inspectResponse();
        return expire;
    }

    /* (non-Javadoc)
     * @see javax.net.ssl.HttpsURLConnection#getCipherSuite()
     */
    @Override
    public String getCipherSuite() {
        // TLS session details pass straight through and do not touch the transaction.
        return delegate.getCipherSuite();
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#addRequestProperty(java.lang.String, java.lang.String)
     */
    @Override
    public void addRequestProperty(final String field, final String newValue) {
        // Headers added after construction go only to the delegate. This method does not update
        // the transaction's request data.
        delegate.addRequestProperty(field, newValue);
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#connect()
     */
    @Override
    public void connect() throws IOException {
        // A successful connect leaves the transaction open. Only a failure here is reported,
        // through reportError, and then rethrown.
        getTransactionState();
        try {
            delegate.connect();
        } catch (Exception ex) {
            reportError(ex);
            throw ex;
        }
    }

    /* (non-Javadoc)
     * @see java.net.HttpURLConnection#disconnect()
     */
    @Override
    public void disconnect() {
        // The field is read instead of the getter, so disconnecting a wrapper with no state does
        // not build one.
        final TransactionState tState = transactionState;
        if (tState != null && !tState.isComplete()) {
            // The open transaction is recorded before the delegate is closed, so its content-type
            // and header reads still hit a live connection.
            recordResponse(tState);
        }
        delegate.disconnect();
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getAllowUserInteraction()
     */
    @Override
    public boolean getAllowUserInteraction() {
        return delegate.getAllowUserInteraction();
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getConnectTimeout()
     */
    @Override
    public int getConnectTimeout() {
        return delegate.getConnectTimeout();
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getContent()
     */
    @Override
    public Object getContent() throws IOException {
        // If the delegate reports a length of 0 or more, that length becomes bytesReceived and the
        // transaction is finished here. For example, Content-Length 512 records 512 bytes and
        // reports. An unknown length (-1) leaves the transaction open until disconnect or a later
        // completion.
        getTransactionState();
        try {
            final Object o = delegate.getContent();
            // The length is read from the delegate, not the wrapper, so this read does not run
            // inspectResponse.
            int length = delegate.getContentLength();
            if (length >= 0) {
                TransactionState ts = getTransactionState();
                if (!ts.isComplete()) {
                    ts.setBytesReceived(length);
                    recordResponse(ts);
                }
            }

            Log.d("getContent length " + length);
            return o;
        } catch (Exception ex) {
            reportError(ex);
            throw ex;
        }

    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getContent(java.lang.Class[])
     */
    @SuppressWarnings({"rawtypes"})
    @Override
    public Object getContent(Class[] types) throws IOException {
        getTransactionState();
        try {
            // Unlike the no-argument getContent, this overload only inspects the response and
            // leaves the transaction open.
            final Object o = delegate.getContent(types);
            inspectResponse();
            return o;
        } catch (Exception ex) {
            reportError(ex);
            throw ex;
        }
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getContentEncoding()
     */
    @Override
    public String getContentEncoding() {
        getTransactionState();
        final String ret = delegate.getContentEncoding();
        inspectResponse();
        return ret;
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getContentLength()
     */
    @Override
    public int getContentLength() {
        getTransactionState();
        // Reading the header value here only inspects the response. Unlike getContent, it never
        // sets bytesReceived or finishes the transaction.
        final int ret = delegate.getContentLength();
        inspectResponse();
        return ret;
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getContentType()
     */
    @Override
    public String getContentType() {
        getTransactionState();
        final String ret = delegate.getContentType();
        inspectResponse();
        return ret;
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getDate()
     */
    @Override
    public long getDate() {
        getTransactionState();
        final long ret = delegate.getDate();
        inspectResponse();
        return ret;
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getDefaultUseCaches()
     */
    @Override
    public boolean getDefaultUseCaches() {
        return delegate.getDefaultUseCaches();
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getDoInput()
     */
    @Override
    public boolean getDoInput() {
        return delegate.getDoInput();
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getDoOutput()
     */
    @Override
    public boolean getDoOutput() {
        return delegate.getDoOutput();
    }

    /* (non-Javadoc)
     * @see java.net.HttpURLConnection#getErrorStream()
     */
    @Override
    public InputStream getErrorStream() {
        getTransactionState();
        // The error stream is wrapped once and cached, so every caller reads the same capturing
        // stream. This lets recordResponse get the captured body through
        // getErrorStream().
        if (errorStream != null) {
            return errorStream;
        }
        try {
            // If the wrapping throws, the exception is logged and the field stays null.
            errorStream = new CapturingInputStream(delegate.getErrorStream(), true);

            return errorStream;
        } catch (final Exception ex) {
            Log.d(ex.toString());
        }
        // The raw stream is returned uncached, so the next call tries to wrap it again.
        return delegate.getErrorStream();
    }


    /* (non-Javadoc)
     * @see java.net.URLConnection#getHeaderField(int)
     */
    @Override
    public String getHeaderField(int pos) {
        getTransactionState();
        final String ret = delegate.getHeaderField(pos);
        inspectResponse();
        return ret;
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getHeaderField(java.lang.String)
     */
    @Override
    public String getHeaderField(String field) {
        getTransactionState();
        final String ret = delegate.getHeaderField(field);
        inspectResponse();
        return ret;
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getHeaderFieldDate(java.lang.String, long)
     */
    @Override
    public long getHeaderFieldDate(final String field, final long defaultValue) {
        getTransactionState();
        final long ret = delegate.getHeaderFieldDate(field, defaultValue);
        inspectResponse();
        return ret;
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getHeaderFieldInt(java.lang.String, int)
     */
    @Override
    public int getHeaderFieldInt(final String field, final int defaultValue) {
        getTransactionState();
        final int ret = delegate.getHeaderFieldInt(field, defaultValue);
        inspectResponse();
        return ret;
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getHeaderFieldKey(int)
     */
    @Override
    public String getHeaderFieldKey(final int posn) {
        getTransactionState();
        final String ret = delegate.getHeaderFieldKey(posn);
        inspectResponse();
        return ret;
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getHeaderFields()
     */
    @Override
    public Map<String, List<String>> getHeaderFields() {
        getTransactionState();
        final Map<String, List<String>> ret = delegate.getHeaderFields();
        inspectResponse();
        return ret;
    }

    /* (non-Javadoc)
     * @see javax.net.ssl.HttpsURLConnection#getHostnameVerifier()
     */
    @Override
    public HostnameVerifier getHostnameVerifier() {
        return delegate.getHostnameVerifier();
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getIfModifiedSince()
     */
    @Override
    public long getIfModifiedSince() {
        getTransactionState();
        final long ret = delegate.getIfModifiedSince();
        inspectResponse();
        return ret;
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getInputStream()
     */
    @Override
    public InputStream getInputStream() throws IOException {
        // Each call wraps a fresh CapturingInputStream and attaches its own listener. All
        // listeners share this one state, and the first to run while it is open finishes it.
        final TransactionState tState = getTransactionState();
        try {
            final CapturingInputStream in = new CapturingInputStream(delegate.getInputStream());
            // The response is read into the transaction as soon as the stream is obtained, before any
            // body is read. The listener below updates length and reports while isComplete() still
            // returns false.
            TransactionStateUtil.inspectResponse(tState, delegate);
            if (in != null) {
                in.addStreamListener(
                        new StreamListener() {
                            @Override
                            public void streamComplete(final StreamEvent sce) {
                                if (!tState.isComplete()) {
                                    // If getResponseCode throws, responseCode stays 0, which is
                                    // not 206. The Content-Length header is then preferred over
                                    // the streamed count.
                                    int responseCode = 0;
                                    try {
                                        responseCode = delegate.getResponseCode();
                                        try {
                                            tState.setStatusCode(responseCode);
                                        } catch (Exception exception) {
                                        }
                                    } catch (IOException e) {
                                    }
                                    long count = sce.getBytes();
                                    // for partial content the streamed byte count is kept
                                    if (responseCode != HttpURLConnection.HTTP_PARTIAL) {
                                        // getContentLength returns -1 when the length is unknown.
                                        // In that case the streamed count is kept.
                                        long contentLength = delegate.getContentLength();
                                        if (contentLength >= 0)
                                            count = contentLength;
                                    }
                                    tState.setBytesReceived(count);
                                    // Finishes the transaction after the byte count is set, so the
                                    // reported data includes it.
                                    recordResponse(tState);
                                }

                                Log.d("getInputStream streamComplete" + sce.toString());
                            }

                            @Override
                            public void streamError(final StreamEvent sce) {
                                // The status is stored even on error, so reportError's
                                // inspectResponse sees the server's code. An IOException here is
                                // ignored and the previous status is kept.
                                try {
                                    tState.setStatusCode(delegate.getResponseCode());
                                } catch (IOException e) {
                                }
                                if (!tState.isComplete()) {
                                    // The partial count is kept only while the state is open.
                                    // reportError then applies the stream's exception and ends the
                                    // transaction if it is still open.
                                    tState.setBytesReceived(sce.getBytes());
                                }
                                reportError(sce.getException());
                                Log.e("getInputStream streamError" + sce.toString());
                            }
                        }
                );
            }

            return in;
        } catch (Exception ex) {
            reportError(ex);
            throw ex;
        }

    }

    /* (non-Javadoc)
     * @see java.net.HttpURLConnection#getInstanceFollowRedirects()
     */
    @Override
    public boolean getInstanceFollowRedirects() {
        return delegate.getInstanceFollowRedirects();
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getLastModified()
     */
    @Override
    public long getLastModified() {
        getTransactionState();
        final long ret = delegate.getLastModified();
        inspectResponse();
        return ret;
    }

    /* (non-Javadoc)
     * @see javax.net.ssl.HttpsURLConnection#getLocalCertificates()
     */
    @Override
    public Certificate[] getLocalCertificates() {
        return delegate.getLocalCertificates();
    }

    /* (non-Javadoc)
     * @see javax.net.ssl.HttpsURLConnection#getLocalPrincipal()
     */
    @Override
    public Principal getLocalPrincipal() {
        return delegate.getLocalPrincipal();
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getOutputStream()
     */
    @Override
    public OutputStream getOutputStream() throws IOException {
        // The output stream is wrapped so that its byte count reaches the same state used for the
        // response.
        final TransactionState tState = getTransactionState();
        try {
            final CapturingOutputStream out = new CapturingOutputStream(delegate.getOutputStream());

            if (out != null) {
                // Storing the wrapper lets getOutputStreamWrapper return it later. A second call
                // overwrites it.
                this.outputStream = out;
                out.addStreamListener(
                        new StreamListener() {
                            @Override
                            public void streamComplete(final StreamEvent sce) {
                                // Completing the request body only sets bytesSent. The transaction
                                // stays open for the response.
                                if (!tState.isComplete()) {
                                    String lengthVal = delegate.getRequestProperty("content-length");
                                    long length = sce.getBytes();
                                    if (lengthVal != null) {
                                        try {
                                            // A parseable content-length request property
                                            // overrides the streamed count. For example, a
                                            // property of "2048" records 2048, whatever
                                            // sce.getBytes() reports. An unparseable value keeps
                                            // the streamed count.
                                            length = Long.parseLong(lengthVal);
                                        } catch (NumberFormatException ex) {
                                        }
                                    }
                                    tState.setBytesSent(length);
                                }
                                Log.e("getOutputStream streamComplete" + sce.toString());
                            }

                            @Override
                            public void streamError(final StreamEvent sce) {
                                if (!tState.isComplete()) {
                                    // A failed write records the bytes sent so far. reportError
                                    // then ends the transaction, so no response is recorded for
                                    // it.
                                    tState.setBytesSent(sce.getBytes());
                                }
                                reportError(sce.getException());
                                Log.e("getOutputStream streamError" + sce.toString());
                            }
                        }
                );
            }

            return out;
        } catch (Exception ex) {
            reportError(ex);
            throw ex;
        }

    }


    /* (non-Javadoc)
     * @see javax.net.ssl.HttpsURLConnection#getPeerPrincipal()
     */
    @Override
    public Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
        // Certificate and principal lookups pass straight through. Only getServerCertificates
        // reports its failures.
        return delegate.getPeerPrincipal();
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getPermission()
     */
    @Override
    public Permission getPermission() throws IOException {
        return delegate.getPermission();
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getReadTimeout()
     */
    @Override
    public int getReadTimeout() {
        return delegate.getReadTimeout();
    }

    /* (non-Javadoc)
     * @see java.net.HttpURLConnection#getRequestMethod()
     */
    @Override
    public String getRequestMethod() {
        // Reading the method also applies it to the state and marks the library type, so a request
        // whose method was never set explicitly still records one.
        final TransactionState ts = getTransactionState();
        final String retVal = delegate.getRequestMethod();
        TransactionStateUtil.applyRequestMethod(ts, retVal);
        // The field is non-null here because getTransactionState ran two lines above.
        transactionState.setHttpLibType(HttpLibType.URLConnection);
        return retVal;
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getRequestProperties()
     */
    @Override
    public Map<String, List<String>> getRequestProperties() {
        return delegate.getRequestProperties();
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getRequestProperty(java.lang.String)
     */
    @Override
    public String getRequestProperty(final String field) {
        return delegate.getRequestProperty(field);
    }

    /* (non-Javadoc)
     * @see javax.net.ssl.HttpsURLConnection#getServerCertificates()
     */
    @Override
    public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
        // There is no getTransactionState call before this, but reportError obtains the state
        // through the getter. The rethrow compiles because only SSLPeerUnverifiedException or
        // unchecked exceptions can escape the try.
        try {
            return delegate.getServerCertificates();
        } catch (Exception ex) {
            reportError(ex);
            throw ex;
        }
    }

    /* (non-Javadoc)
     * @see javax.net.ssl.HttpsURLConnection#getSSLSocketFactory()
     */
    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return delegate.getSSLSocketFactory();
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getURL()
     */
    @Override
    public URL getURL() {
        // Returns the delegate's URL, not the copy given to the superclass constructor.
        return delegate.getURL();
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#getUseCaches()
     */
    @Override
    public boolean getUseCaches() {
        return delegate.getUseCaches();
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#setAllowUserInteraction(boolean)
     */
    @Override
    public void setAllowUserInteraction(final boolean newValue) {
        delegate.setAllowUserInteraction(newValue);
    }

    /* (non-Javadoc)
     * @see java.net.HttpURLConnection#setChunkedStreamingMode(int)
     */
    @Override
    public void setChunkedStreamingMode(final int chunkLength) {
        // Streaming modes pass through unchanged. Body size is tracked from the output stream
        // listener or the content-length property instead.
        delegate.setChunkedStreamingMode(chunkLength);
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#setConnectTimeout(int)
     */
    @Override
    public void setConnectTimeout(int timeoutMillis) {
        delegate.setConnectTimeout(timeoutMillis);
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#setDefaultUseCaches(boolean)
     */
    @Override
    public void setDefaultUseCaches(final boolean newValue) {
        delegate.setDefaultUseCaches(newValue);
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#setDoInput(boolean)
     */
    @Override
    public void setDoInput(final boolean newValue) {
        delegate.setDoInput(newValue);
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#setDoOutput(boolean)
     */
    @Override
    public void setDoOutput(final boolean newValue) {
        delegate.setDoOutput(newValue);
    }

    /* (non-Javadoc)
     * @see java.net.HttpURLConnection#setFixedLengthStreamingMode(int)
     */
    @Override
    public void setFixedLengthStreamingMode(final int contentLength) {
        delegate.setFixedLengthStreamingMode(contentLength);
    }

    /* (non-Javadoc)
     * @see javax.net.ssl.HttpsURLConnection#setHostnameVerifier(javax.net.ssl.HostnameVerifier)
     */
    @Override
    public void setHostnameVerifier(final HostnameVerifier newVerifier) {
        delegate.setHostnameVerifier(newVerifier);
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#setIfModifiedSince(long)
     */
    @Override
    public void setIfModifiedSince(final long newValue) {
        // The If-Modified-Since value goes only to the delegate. The state's request data was
        // captured at construction.
        delegate.setIfModifiedSince(newValue);
    }

    /* (non-Javadoc)
     * @see java.net.HttpURLConnection#setInstanceFollowRedirects(boolean)
     */
    @Override
    public void setInstanceFollowRedirects(final boolean followRedirects) {
        delegate.setInstanceFollowRedirects(followRedirects);
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#setReadTimeout(int)
     */
    @Override
    public void setReadTimeout(int timeoutMillis) {
        delegate.setReadTimeout(timeoutMillis);
    }

    /* (non-Javadoc)
     * @see java.net.HttpURLConnection#setRequestMethod(java.lang.String)
     */
    @Override
    public void setRequestMethod(final String method) throws ProtocolException {
        // The delegate is called first, so a ProtocolException (for example an invalid method, or
        // a method set after connecting) leaves the state's method unchanged. The exception is
        // then reported and rethrown.
        getTransactionState();
        try {
            delegate.setRequestMethod(method);
            // The method is written twice, directly and through applyRequestMethod, and the
            // library type is marked as URLConnection.
            transactionState.setMethod(method);
            transactionState.setHttpLibType(HttpLibType.URLConnection);
            TransactionState ts = getTransactionState();
            TransactionStateUtil.applyRequestMethod(ts, method);

        } catch (Exception ex) {
            reportError(ex);
            throw ex;
        }
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#setRequestProperty(java.lang.String, java.lang.String)
     */
    @Override
    public void setRequestProperty(final String field, final String newValue) {
        // This does not update the transaction, so headers set here are not copied into the
        // request data captured at construction.
        delegate.setRequestProperty(field, newValue);
    }

    /* (non-Javadoc)
     * @see javax.net.ssl.HttpsURLConnection#setSSLSocketFactory(javax.net.ssl.SSLSocketFactory)
     */
    @Override
    public void setSSLSocketFactory(final SSLSocketFactory sf) {
        // The socket factory passes straight through. It affects only how the delegate connects.
        delegate.setSSLSocketFactory(sf);
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#setUseCaches(boolean)
     */
    @Override
    public void setUseCaches(final boolean newValue) {
        delegate.setUseCaches(newValue);
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#toString()
     */
    @Override
    public String toString() {
        // Delegates so that logs show the underlying connection, not the wrapper.
        return delegate.toString();
    }

    /* (non-Javadoc)
     * @see java.net.HttpURLConnection#usingProxy()
     */
    @Override
    public boolean usingProxy() {
        // Proxy usage is read from the delegate and is not recorded on the transaction.
        return delegate.usingProxy();
    }

}
