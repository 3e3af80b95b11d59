package com.jd.sentry.performance.network.instrumentation.urlconnection;

import com.jd.sentry.Sentry;
import com.jd.sentry.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

/**
 * HttpUrlConnection Instrumentation class
 */

public class ShooterUrlConnectionInstrumentation {

    private static final String TAG = ShooterUrlConnectionInstrumentation.class.getSimpleName();

    /**
     * Wraps the connection returned by openConnection() for instrumentation.
     * A null connection is returned unchanged.
     *
     * @param connection Network connection
     * @return the original connection when instrumentation is off or it is not an HTTP(S) connection,
     * otherwise an instrumented wrapper
     * @see HttpURLConnection
     */
    public static URLConnection openConnection(URLConnection connection) {
        // A null connection passes straight through; nothing is wrapped or logged.
        if (connection == null) {
            return connection;
        }

        try {
            // With network instrumentation off, the caller gets the connection untouched.
            if (!Sentry.getSentryConfig().isEnableNetworkInstrument()) {
                return connection;
            }

            Log.d(TAG, "URLConnection openConnection gather  begin !!");

            // A connection with no URL throws here, and the catch below then returns it unwrapped.
            connection.getURL().getHost();

            //If it is an HTTPS request, return to the HTTPSURL connection
            if (connection instanceof HttpsURLConnection) {
                return new InstrumentedHttpsURLConnection((HttpsURLConnection) connection);
            }

            //If it is an HTTP request, return to httpurl connection
            if (connection instanceof HttpURLConnection) {
                return new InstrumentedHttpUrlConnection((HttpURLConnection) connection);
            }

            // If not HTTP or HTTPS is returned, return original
            return connection;

        } catch (Exception e) {
            // Any failure while wrapping falls back to the original connection, so instrumentation
            // does not stop the request.
            Log.e(TAG, "Instrumentation openConnection() has an error : " + e);
        }

        return connection;
    }

    /**
     * The url.getContent () overrides this API
     *
     * @param url Incoming URL
     * @return Object
     * @see URL#getContent()
     */
    public static Object getContent(URL url) throws IOException {
        // As with URL.getContent(), failures are logged and then thrown to the caller.
        try {
            if (!Sentry.getSentryConfig().isEnableNetworkInstrument()) {
                return url.openConnection().getContent();
            } else {
                URLConnection connection = openConnection(url.openConnection());
                return connection.getContent();
            }
        } catch (Exception e) {
            Log.e(TAG, "Instrumentation getContent() has an error : " + e);
            throw e;
        }
    }

    /**
     * url.getContent (types []) is called to override this API
     *
     * @param url Incoming URL
     * @param chs Requested content types
     * @return Object
     * @see URL#getContent(Class[])
     */
    public static Object getContent(URL url, Class[] chs) throws IOException {
        try {
            if (!Sentry.getSentryConfig().isEnableNetworkInstrument()) {
                return url.openConnection().getContent(chs);
            } else {
                URLConnection connection = openConnection(url.openConnection());
                return connection.getContent(chs);
            }
        } catch (Exception e) {
            Log.e(TAG, "Instrumentation getContent() has an error : " + e);
            // Same contract as getContent(URL): errors are thrown, not turned into null.
            throw e;
        }
    }

    /**
     * URL Override to get the read stream
     *
     * @param url Incoming URL
     * @return InputStream
     * @see URL#openStream()
     */
    public static InputStream openStream(URL url) throws IOException {
        try {
            if (!Sentry.getSentryConfig().isEnableNetworkInstrument()) {
                return url.openConnection().getInputStream();
            } else {
                URLConnection connection = openConnection(url.openConnection());
                return connection.getInputStream();
            }
        } catch (Exception e) {
            Log.e(TAG, "Instrumentation getContent() has an error : " + e);
            // Callers get the IOException when opening or reading fails, as from URL.openStream().
            throw e;
        }
    }
}
