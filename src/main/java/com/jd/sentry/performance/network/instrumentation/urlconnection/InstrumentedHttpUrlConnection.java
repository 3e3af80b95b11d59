/*
 * Wraps an existing HttpURLConnection and forwards the standard HttpURLConnection calls to it,
 * while recording request and response data in one lazily created TransactionState. Header and
 * content getters delegate first and then call inspectResponse, which copies response data into
 * the state while it is unfinished. Failing calls record the error and rethrow the original
 * exception. Request and response bodies are wrapped in capturing streams whose listeners fill in
 * bytes sent or received and the status code, and then end the transaction and report it through
 * ActionDataReporter. All recording is skipped when the Sentry config turns network
 * instrumentation off.
 */
package com.jd.sentry.performance.network.instrumentation.urlconnection;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.network.ActionDataReporter;
import com.jd.sentry.performance.network.HttpLibType;
import com.jd.sentry.performance.network.collect.host.HostTracker;
import com.jd.sentry.performance.network.instrumentation.TransactionData;
import com.jd.sentry.performance.network.instrumentation.TransactionState;
import com.jd.sentry.performance.network.instrumentation.TransactionStateUtil;
import com.jd.sentry.performance.network.instrumentation.stream.CapturingInputStream;
import com.jd.sentry.performance.network.instrumentation.stream.CapturingOutputStream;
import com.jd.sentry.performance.network.instrumentation.stream.StreamEvent;
import com.jd.sentry.performance.network.instrumentation.stream.StreamListener;
import com.jd.sentry.performance.network.setting.HttpUrlConnectionExtractor;
import com.jd.sentry.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * HTTP Connection wrapper class.
 * for instrumentation of HTTP request
 */
public class InstrumentedHttpUrlConnection extends HttpURLConnection {

    private static final String TAG = "a";
    /**
     * The wrapped connection. The overridden methods read and write it, not the state this wrapper
     * inherits from its superclass.
     */
    private HttpURLConnection connection;

    /**
     * Shared by every method and every stream listener. Most callers check isComplete() before
     * filling it, so a finished transaction is left alone.
     */
    private TransactionState transactionState;
    /**
     * 错误流的包装，可读取快照内容
     *
     * @see CapturingInputStream#getSnapshot()
     */
    CapturingInputStream errorStream;
    /**
     * Set by getOutputStream to the latest wrapped request body stream. It stays null until that
     * call succeeds.
     */
    CapturingOutputStream outputStream;

    /**
     * The wrapped connection's URL is handed to the superclass. The state is created at once, so
     * the request is inspected before any caller changes the connection. The host is recorded only
     * when instrumentation is enabled.
     */
    public InstrumentedHttpUrlConnection(HttpURLConnection connection) {
        super(connection.getURL());
        this.connection = connection;
        getTransactionState();
        if (connection != null && Sentry.getSentryConfig().isEnableNetworkInstrument()) {
            String host = connection.getURL().getHost();
            //采集域名
            HostTracker.recordHost(host);
            getTransactionState();
        }

    }

    /**
     * Finishes a successful exchange: sets the content type and request identity, ends the state,
     * and reports the resulting data. For status codes of 400 or more it also gathers the error
     * body snapshot. Each step has its own try, so a failure in one does not stop the later steps.
     */
    private void recordResponse(TransactionState state) {

        try {
            if (!Sentry.getSentryConfig().isEnableNetworkInstrument()) {
                return;
            }
            try {
                String contentType = connection.getContentType();

                if (contentType != null) {
                    // Parameters are dropped, so "text/html; charset=utf-8" becomes "text/html". A
                    // missing type is stored as "".
                    contentType = contentType.split(";")[0];
                } else {
                    contentType = "";
                }

                state.setContentType(contentType);
            } catch (Throwable e) {
                Log.e(TAG, "HttpURLConnectionExtension addTransactionAndErrorData() has an error : ", e);
            }
            try {
                // The configured resolver builds the identity from the URL and parameters
                // extracted from this wrapper. If that fails, the trace is printed and the
                // transaction is still ended and reported.
                HttpUrlConnectionExtractor extractor = new HttpUrlConnectionExtractor();
                state.setRequestIdentity(Sentry.getSentryConfig().getRequestIdentityResolver().generateRequestIdentity(extractor.getUrl(this), extractor.getParams(this)));
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // end() yields the data to report. If it is null, nothing is reported and the
            // error-body branch is skipped.
            TransactionData transactionData = state.end();
            if (transactionData != null) {
                //数据
                ActionDataReporter.report(transactionData);
                //捕获异常的错误码
                if (transactionData.getResponseCode() >= 400) {
                    StringBuilder responseErrorBody = new StringBuilder();
                    try {
                        // This calls the wrapper's own getErrorStream. That returns the cached
                        // CapturingInputStream, creating it if needed, which is why the instanceof
                        // check can match and a snapshot of what was read can be appended.
                        InputStream inputStream = getErrorStream();
                        if (inputStream instanceof CapturingInputStream) {
                            //返回请求快照内容
                            responseErrorBody.append(((CapturingInputStream) inputStream).getSnapshot());
                        }
                    } catch (Exception e) {
                        Log.d(TAG, e.toString());
                    }
                    //没有响应头
                    if (connection.getHeaderFields() == null || connection.getHeaderFields().size() <= 0) {
                        responseErrorBody.append("no response");
                        return;
                    }
                     /*
                         错误体附带字段
                          */
                    Map<String, Object> params = new TreeMap<String, Object>();
                    // The content type is read again here with its parameters kept. If reading
                    // fails, the value stays "" and no content_type entry is added.
                    String contentType = "";
                    try {
                        contentType = connection.getContentType();
                    } catch (Exception e) {

                    }
                    if (contentType != null && !"".equals(contentType)) {
                        //返回内容类型
                        params.put("content_type", contentType);
                    }
                    //返回包大小
                    params.put("content_length", "" + state.getBytesReceived());
                    //返回时间
                    if (state.getResponseTime() != null) {
                        state.getResponseTime();
                    }
                }

            }

        } catch (Throwable e) {
            // Recording problems are only logged, so they never reach the caller of the connection
            // method that triggered them.
            Log.d(TAG, "HttpURLConnectionExtension addTransactionAndErrorData has an error : ", e);
        }
    }
    /**
     * Add error related data
     *
     */
    private void recordError(Exception e) {
        // Records a failed exchange. Exceptions inside are logged and not rethrown, so every
        // caller can go on to rethrow the original exception unchanged.
        try {
            if (!Sentry.getSentryConfig().isEnableNetworkInstrument()) {
                return;
            }
            TransactionState state = getTransactionState();
            try {
                String contentType = connection.getContentType();

                if (contentType != null) {
                    contentType = contentType.split(";")[0];
                } else {
                    contentType = "";
                }

                state.setContentType(contentType);
            } catch (Throwable tr) {
                Log.e(TAG, "TransactionStateUtil. getContentType occur an error" + tr);
            }

            // If applying the exception leaves the state complete, the method returns here.
            // Otherwise the response is inspected, the identity is set, and the transaction is
            // ended and reported.
            TransactionStateUtil.applyException(state, e);
            if (state.isComplete()) {
                return;
            } else {
                //添加时间
                if (state.getResponseTime() != null) {
                    state.getResponseTime();
                }
                TransactionStateUtil.inspectResponse(state, connection);
                try {
                    HttpUrlConnectionExtractor extractor = new HttpUrlConnectionExtractor();
                    state.setRequestIdentity(Sentry.getSentryConfig().getRequestIdentityResolver().generateRequestIdentity(extractor.getUrl(this), extractor.getParams(this)));
                } catch (Throwable y) {
                    y.printStackTrace();
                }

                //数据
                ActionDataReporter.report(state.end());
            }
        } catch (Throwable e1) {
            Log.e(TAG, "HttpURLConnectionExtension error() has an error : ", e1);
        }
    }

    /**
     * Called after each header or content getter, so whichever getter the caller uses first copies
     * the response data into the state. Once the state is complete, it is no longer touched.
     */
    private void inspectResponse() {
        TransactionState state = getTransactionState();
        if (!state.isComplete()) {
            TransactionStateUtil.inspectResponse(getTransactionState(), connection);
        }
    }

    /**
     * Get transaction status:
     * If none exists yet, create an instance and set the initial state
     *
     * @return TransactionState
     */
    private TransactionState getTransactionState() {
        // Created on first use. The request is inspected once, at creation, from whatever the
        // wrapped connection holds at that moment.
        if (transactionState == null) {
            transactionState = new TransactionState();
            TransactionStateUtil.inspectRequest(transactionState, connection);
        }
        return transactionState;
    }

    /**
     * Returns null until getOutputStream has run successfully.
     */
    public CapturingOutputStream getOutputStreamWrapper() {
        return outputStream;
    }

    @Override
    public void addRequestProperty(String field, String newValue) {
        connection.addRequestProperty(field, newValue);
    }

    /**
     * The state is created before connecting, so a connect failure has a transaction to attach to.
     * Java's precise rethrow lets the Exception catch rethrow the original as the declared
     * IOException or an unchecked exception.
     */
    @Override
    public void connect() throws IOException {
        getTransactionState();
        try {
            connection.connect();
        } catch (Exception e) {
            recordError(e);
            throw e;
        }
    }

    @Override
    public void disconnect() {
        // An unfinished transaction is reported before the underlying disconnect, while the
        // connection can still be asked for its content type and headers.
        if (transactionState != null && !transactionState.isComplete()) {
            recordResponse(transactionState);
        }
        connection.disconnect();
    }

    @Override
    public boolean getAllowUserInteraction() {
        return connection.getAllowUserInteraction();
    }

    @Override
    public int getConnectTimeout() {
        return connection.getConnectTimeout();
    }

    /**
     * Reports immediately only when the content length is known. For example, a length of 512 and
     * a code of 200 set 512 bytes received and status 200, then report. With a length of -1 the
     * transaction stays open for a stream listener or disconnect to finish.
     */
    @Override
    public Object getContent() throws IOException {
        getTransactionState();
        try {

            Object result = connection.getContent();
            int contentLength = connection.getContentLength();
            int responseCode = connection.getResponseCode();
            // A length of -1 means the length is unknown
            if (contentLength >= 0) {
                TransactionState ts = getTransactionState();
                if (!ts.isComplete()) {
                    ts.setBytesReceived(contentLength);
                    ts.setStatusCode(responseCode);

                    recordResponse(ts);
                }
            }
            Log.d("getContent length " + contentLength);

            return result;
        } catch (Exception e) {
            recordError(e);
            throw e;
        }
    }

    @Override
    public Object getContent(Class[] classes) throws IOException {
        getTransactionState();
        try {
            Object result = connection.getContent(classes);
            inspectResponse();
            return result;
        } catch (Exception e) {
            recordError(e);
            throw e;
        }
    }

    /**
     * The header and metadata getters from here on share one pattern: ensure the state exists,
     * delegate, then inspect the response.
     */
    @Override
    public String getContentEncoding() {
        getTransactionState();
        String result = connection.getContentEncoding();
        inspectResponse();
        return result;
    }

    @Override
    public int getContentLength() {
        getTransactionState();
        int result = connection.getContentLength();
        inspectResponse();
        return result;
    }

    @Override
    public String getContentType() {
        getTransactionState();
        String result = connection.getContentType();
        inspectResponse();
        return result;
    }

    @Override
    public long getDate() {
        getTransactionState();
        long result = connection.getDate();
        inspectResponse();
        return result;
    }

    @Override
    public boolean getDefaultUseCaches() {
        return connection.getDefaultUseCaches();
    }

    @Override
    public boolean getDoInput() {
        return connection.getDoInput();
    }

    @Override
    public boolean getDoOutput() {
        return connection.getDoOutput();
    }

    /**
     * The wrapper is cached, so repeated calls return the same CapturingInputStream and the
     * snapshot that recordResponse reads. If wrapping throws, the raw error stream is returned
     * uncached.
     */
    @Override
    public InputStream getErrorStream() {
        getTransactionState();
        if (errorStream != null) {
            return errorStream;
        }
        try {
            errorStream = new CapturingInputStream(connection.getErrorStream(), true);
            errorStream.addStreamListener(new StreamListener() {
                @Override
                public void streamComplete(StreamEvent streamEvent) {
                    // The listener uses the field directly because getTransactionState has already
                    // created it before the listener was attached.
                    if (!transactionState.isComplete()) {
                        int statusCode = 0;
                        try {
                            // If the response code cannot be read, statusCode stays 0 and no
                            // status is set.
                            statusCode = connection.getResponseCode();
                            try {
                                transactionState.setStatusCode(statusCode);
                            } catch (Exception e) {

                            }
                        } catch (IOException e) {
                        }

                        long length = streamEvent.getBytes();

                        // For 206 Partial Content, the bytes actually read are kept. Otherwise a
                        // known Content-Length replaces them: reading 300 bytes with a length of
                        // 1000 and status 404 records 1000, while status 206 records 300.
                        if (statusCode != HttpURLConnection.HTTP_PARTIAL) {
                            long contentLength = connection.getContentLength();
                            if (contentLength >= 0) {
                                length = contentLength;
                            }
                        }
                        transactionState.setBytesReceived(length);
                        recordResponse(transactionState);
                    }
                    Log.d("getErrorStream streamComplete " + streamEvent.toString());
                }

                @Override
                public void streamError(StreamEvent streamError) {
                    Log.e("getErrorStream streamError:" + streamError.toString());
                    // The bytes read so far are saved before the error is recorded. recordError
                    // runs even for a complete state, and it returns early there after applying
                    // the exception.
                    if (!transactionState.isComplete()) {
                        transactionState.setBytesReceived(streamError.getBytes());
                    }
                    recordError(streamError.getException());
                }
            });
            return errorStream;
        } catch (Exception e) {
            Log.d("errorStream :" + e.toString());
        }

        return connection.getErrorStream();
    }

    @Override
    public long getExpiration() {
        getTransactionState();
        long result = connection.getExpiration();
        inspectResponse();
        return result;
    }

    @Override
    public String getHeaderField(int pos) {
        getTransactionState();
        String result = connection.getHeaderField(pos);
        inspectResponse();
        return result;
    }

    @Override
    public String getHeaderField(String key) {
        getTransactionState();
        String result = connection.getHeaderField(key);
        inspectResponse();
        return result;
    }

    @Override
    public long getHeaderFieldDate(String field, long defaultValue) {
        getTransactionState();
        long result = connection.getHeaderFieldDate(field, defaultValue);
        inspectResponse();
        return result;
    }

    @Override
    public int getHeaderFieldInt(String field, int defaultValue) {
        getTransactionState();
        int result = connection.getHeaderFieldInt(field, defaultValue);
        inspectResponse();
        return result;
    }

    @Override
    public String getHeaderFieldKey(int posn) {
        getTransactionState();
        String result = connection.getHeaderFieldKey(posn);
        inspectResponse();
        return result;
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        getTransactionState();
        Map<String, List<String>> result = connection.getHeaderFields();
        inspectResponse();
        return result;
    }

    @Override
    public long getIfModifiedSince() {
        getTransactionState();
        long result = connection.getIfModifiedSince();
        inspectResponse();
        return result;
    }

    /**
     * The state is fetched first so that a failure to open the stream can still be recorded. The
     * response is inspected as soon as the underlying input stream is obtained.
     */
    @Override
    public InputStream getInputStream() throws IOException {
        final TransactionState state = getTransactionState();

        try {
            CapturingInputStream result;
            // If the wrapped getInputStream throws, for example when the server answers with an
            // error status, the catch records the error and rethrows. The caller can then turn to
            // getErrorStream.
            result = new CapturingInputStream(connection.getInputStream());
            TransactionStateUtil.inspectResponse(state, connection);

            if (result != null) {
                result.addStreamListener(new StreamListener() {
                    @Override
                    public void streamComplete(StreamEvent se) {
                        if (!state.isComplete()) {
                            long contentLength = connection.getContentLength();

                            long bytesRead = se.getBytes();
                            // A negative Content-Length means the length is unknown, so the bytes
                            // read are used instead. A chunked response of 2048 read bytes records
                            // 2048, while a Content-Length of 4096 records 4096.
                            long responseSize = contentLength < 0 ? bytesRead : contentLength;
                            state.setBytesReceived(responseSize);

                            try {
                                state.setStatusCode(connection.getResponseCode());
                            } catch (IOException e) {
                            }

                            recordResponse(state);
                        }
                        Log.d("getInputStream streamComplete" + se.toString());
                    }

                    @Override
                    public void streamError(StreamEvent se) {
                        Log.e("getInputStream streamError: " + se.toString());
                        if (!state.isComplete()) {
                            state.setBytesReceived(se.getBytes());
                        }

                        try {
                            // The status code is set even when the state is already complete,
                            // before recordError runs.
                            state.setStatusCode(connection.getResponseCode());
                        } catch (IOException e) {
                        }

                        recordError(se.getException());
                    }
                });
            }
            return result;
        } catch (Exception e) {
            recordError(e);
            throw e;
        }
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return connection.getInstanceFollowRedirects();
    }

    @Override
    public long getLastModified() {
        getTransactionState();
        long result = connection.getLastModified();
        inspectResponse();
        return result;
    }

    /**
     * No state is created before the wrapped call. The listeners and recordError create it lazily
     * through getTransactionState.
     */
    @Override
    public OutputStream getOutputStream() throws IOException {
        try {
            CapturingOutputStream result;
            result = new CapturingOutputStream(connection.getOutputStream());
            if (result != null) {
                outputStream = result;
                result.addStreamListener(new StreamListener() {
                    @Override
                    public void streamComplete(StreamEvent se) {
                        TransactionState state = getTransactionState();
                        if (!state.isComplete()) {
                            // A parsable content-length request property wins over the bytes
                            // written. "128" records 128, while a missing or unparsable value with
                            // 90 bytes written records 90.
                            String contentLengthString = connection.getRequestProperty("content-length");
                            long contentLength = se.getBytes();
                            if (contentLengthString != null) {
                                try {
                                    contentLength = Long.parseLong(contentLengthString);
                                } catch (NumberFormatException e) {
                                }
                            }

                            state.setBytesSent(contentLength);
                        }
                        Log.d("getOutputStream streamComplete" + se.toString());

                    }

                    @Override
                    public void streamError(StreamEvent se) {
                        TransactionState state = getTransactionState();
                        if (!state.isComplete()) {
                            state.setBytesSent(se.getBytes());
                        }

                        try {
                            state.setStatusCode(connection.getResponseCode());
                        } catch (IOException e) {
                        }

                        recordError(se.getException());

                        Log.e("getOutputStream streamError " + se.toString());

                    }
                });
            }
            return result;
        } catch (Exception e) {
            recordError(e);
            throw e;
        }
    }

    @Override
    public Permission getPermission() throws IOException {
        return connection.getPermission();
    }

    @Override
    public int getReadTimeout() {
        return connection.getReadTimeout();
    }

    /**
     * Reading the method has side effects: each call applies the method and the URLConnection
     * library type to the state.
     */
    @Override
    public String getRequestMethod() {
        TransactionState state = getTransactionState();
        String method = connection.getRequestMethod();
        TransactionStateUtil.applyRequestMethod(state, method);
        transactionState.setHttpLibType(HttpLibType.URLConnection);

        return method;
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return connection.getRequestProperties();
    }

    @Override
    public String getRequestProperty(String field) {
        return connection.getRequestProperty(field);
    }

    @Override
    public int getResponseCode() throws IOException {
        getTransactionState();
        try {
            int result = connection.getResponseCode();
            inspectResponse();
            return result;
        } catch (Exception e) {
            recordError(e);
            throw e;
        }
    }

    @Override
    public String getResponseMessage() throws IOException {

        getTransactionState();
        try {
            String result = connection.getResponseMessage();
            inspectResponse();
            return result;
        } catch (Exception e) {
            recordError(e);
            throw e;
        }
    }

    @Override
    public URL getURL() {
        return connection.getURL();
    }

    @Override
    public boolean getUseCaches() {
        return connection.getUseCaches();
    }

    @Override
    public void setAllowUserInteraction(boolean newValue) {
        connection.setAllowUserInteraction(newValue);
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        connection.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        connection.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setDefaultUseCaches(boolean newValue) {
        connection.setDefaultUseCaches(newValue);
    }

    @Override
    public void setDoInput(boolean newValue) {
        connection.setDoInput(newValue);
    }

    @Override
    public void setDoOutput(boolean newValue) {
        connection.setDoOutput(newValue);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        connection.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setIfModifiedSince(long newValue) {
        connection.setIfModifiedSince(newValue);

    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        connection.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        connection.setReadTimeout(timeoutMillis);
    }

    /**
     * The underlying connection is set first. If it rejects the method, the state's method is not
     * changed, the error is recorded, and the ProtocolException is rethrown.
     */
    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        getTransactionState();
        try {

            connection.setRequestMethod(method);
            transactionState.setMethod(method);
            transactionState.setHttpLibType(HttpLibType.URLConnection);
            TransactionStateUtil.applyRequestMethod(getTransactionState(), method);

        } catch (Exception e) {
            recordError(e);
            throw e;
        }
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        connection.setRequestProperty(field, newValue);
    }

    @Override
    public void setUseCaches(boolean newValue) {
        connection.setUseCaches(newValue);
    }

    /**
     * Delegates, so the wrapper prints as the wrapped connection.
     */
    @Override
    public String toString() {
        return connection.toString();
    }

    @Override
    public boolean usingProxy() {
        return connection.usingProxy();
    }

}
