/*
 * Sends a POST over HttpURLConnection using state and helpers inherited from BaseRequest: the
 * timeouts, the input flag, headers, body, callback, timing fields and the response store. send
 * sets up the connection, writes the body, checks the status, and buffers the response into
 * saveResponse. It then turns getResponseBytes into text for the callback. startTime is taken just
 * before connecting and endTime once the response is read or a 304 arrives. The retry value is
 * only passed on to BaseRequest, and send itself makes one attempt.
 */
package com.jd.report.net;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest extends BaseRequest {

    public HttpRequest(int connect_timeout, int read_timeout, int retry,
                       String request_charset, String response_charset, boolean do_input) {
        super(connect_timeout, read_timeout, retry, request_charset, response_charset, do_input);

    }

    /**
     * POSTs the body and reports through callback. A 200 gives onSuccess with the UTF-8 response
     * text. A 304, any other status, a read timeout, a refused connection or another failure gives
     * onError.
     */
    @Override
    public void send() {
        InputStream in = null;
        HttpURLConnection urlConnection = null;
        ByteArrayOutputStream outputStream = null;

        try {
            urlConnection = openConnection();
            // Both timeouts are in milliseconds, as HttpURLConnection expects.
            urlConnection.setConnectTimeout(connectTimeout);

            urlConnection.setDoOutput(true);
            if (doInput) {
                urlConnection.setDoInput(true);
            }

            urlConnection.setUseCaches(false);
            urlConnection.setRequestMethod("POST");

            urlConnection.setInstanceFollowRedirects(true);
            urlConnection.setReadTimeout(readTimeout);

            // Headers have to be set before connect, because request properties cannot change once
            // the connection is open.
            HashMap<String, String> headers = getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    urlConnection.setRequestProperty(entry.getKey(),
                            entry.getValue());
                }
            }

            startTime = new Date().getTime();
            // A failed connect is only printed here; getOutputStream below tries to connect again
            // and throws, so the failure still ends in onError.
            try {
                urlConnection.connect();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (AssertionError e) {
                e.printStackTrace();
            }

            DataOutputStream dos = new DataOutputStream(
                    urlConnection.getOutputStream());

            // getBytes uses the platform default charset, not the request charset given to the
            // constructor.
            byte[] body = getBody().getBytes();
            // An empty body writes nothing, but the stream is still flushed and closed so the
            // request goes out with no content.
            if (body.length != 0) {
                dos.write(body);
            }

            dos.flush();
            dos.close();

            // getResponseCode sends the request and blocks until the status line is read or the
            // read timeout expires.
            int code = urlConnection.getResponseCode();
            // This branch returns before reading the body, so it sets endTime itself; the finally
            // block calls disconnect again.
            if (code == HttpURLConnection.HTTP_NOT_MODIFIED) {
                urlConnection.disconnect();
                endTime = new Date().getTime();
                callback.onError();
                return;
            }

            // The SocketException catch below gives onError, so the callback runs once.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new SocketException("http status is not 200 or 304");
            }

            in = urlConnection.getInputStream();

            byte[] buffer = new byte[1024];
            outputStream = new ByteArrayOutputStream(1024);
            // Reads 1024-byte chunks until -1: a 2500-byte response arrives as reads of up to 1024
            // bytes and is copied in full into outputStream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                outputStream.write(buffer, 0, n);
            }
            endTime = new Date().getTime();

            saveResponse(urlConnection, outputStream);

            // The text comes from getResponseBytes, which is filled by saveResponse, and not from
            // the local buffer.
            String resp = new String(getResponseBytes(), "utf-8");
            callback.onSuccess(resp);
        } catch (ConnectException connectException) {
            callback.onError();
            connectException.printStackTrace();
        } catch (SocketTimeoutException socketTimeoutException) {
            callback.onError();
            socketTimeoutException.printStackTrace();
        } catch (SocketException socketException) {
            callback.onError();
            socketException.printStackTrace();
        } catch (Exception e) {
            callback.onError();
            e.printStackTrace();
        } finally {
            // Cleanup ignores close failures so that one failing close does not stop the others.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                }
            }
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {
                } catch (AssertionError e) {
                    e.printStackTrace();
                }
            }

        }
    }

}
