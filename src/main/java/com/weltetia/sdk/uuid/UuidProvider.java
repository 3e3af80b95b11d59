/*
 * Entry point: builds a request from a context, runs it through the interceptor chain from
 * position zero, and returns the response's uuid. Any throwable during the run is printed and
 * becomes a null result, and the elapsed milliseconds are logged in every case.
 */
package com.weltetia.sdk.uuid;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public class UuidProvider {
    public static final String TAG = UuidProvider.class.getSimpleName();

    public static String fetchUuid(Context context) {
        Request request = new Request.RequestBuilder()
                .setContext(context)
                .build();
        return getUuid(request);
    }

    public static String getUuid(Request request) {
        Response response = requestUuid(request);
        if (response != null) {
            return response.getUuid();
        }
        return null;
    }

    private static Response requestUuid(Request request) {
        long begin = System.nanoTime();
        try {
            RealInterceptorChain chain = new RealInterceptorChain(0, request);
            Response response = chain.proceed(request);
            // Logs the first two uuid parts; if this line throws, the catch below still makes the
            // result null.
            Log.d(TAG, "response : " + response.toString() + " UUID: " + request.getUuidParts()[0].toString() + "-" + request.getUuidParts()[1].toString());
            return response;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            long end = System.nanoTime();
            long lengthMillis = TimeUnit.NANOSECONDS.toMillis(end - begin);
            Log.d(TAG, "lengthMillis : " + lengthMillis);
        }

        return null;
    }
}
