/*
 * Pulls the URL and request parameters out of an HttpURLConnection. The body is known only through
 * the CapturingOutputStream of the instrumented connection wrappers, so other connections give
 * query parameters alone. getParams merges body and query fields, and the query values win on a
 * duplicate key.
 */
package com.jd.sentry.performance.network.setting;

import android.text.TextUtils;

import com.jd.sentry.performance.network.instrumentation.UrlQueryParser;
import com.jd.sentry.performance.network.instrumentation.stream.CapturingOutputStream;
import com.jd.sentry.performance.network.instrumentation.urlconnection.InstrumentedHttpUrlConnection;
import com.jd.sentry.performance.network.instrumentation.urlconnection.InstrumentedHttpsURLConnection;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUrlConnectionExtractor extends RequestExtractor<HttpURLConnection> {

    public URL getUrl(HttpURLConnection source) {
        return source.getURL();
    }

    public HashMap<String, String> getParams(HttpURLConnection source) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.putAll(getBodyParams(source));
        // Query entries overwrite body entries with the same key.
        mapParams.putAll(getQueryParams(source));
        return mapParams;
    }

    public Map<String, String> getBodyParams(HttpURLConnection source) {
        Map<String, String> mapParams = new HashMap<>();
        try {
            CapturingOutputStream outputStream = null;
            // Only the two instrumented wrapper types expose what was written to the body; any
            // other connection leaves outputStream null and so skips body parsing.
            if (source instanceof InstrumentedHttpsURLConnection) {
                InstrumentedHttpsURLConnection connection = (InstrumentedHttpsURLConnection)source;
                outputStream = connection.getOutputStreamWrapper();
            } else if (source instanceof InstrumentedHttpUrlConnection) {
                InstrumentedHttpUrlConnection connection = (InstrumentedHttpUrlConnection)source;
                outputStream = connection.getOutputStreamWrapper();
            }

            String payload = null;
            if (outputStream != null) {
                payload = outputStream.getCapturedContent();
            }
            // The content type is read from the request header named "Content-type"; no stored
            // header means no body parsing.
            String contentType = source.getRequestProperty("Content-type");
            // A missing payload or content type returns an empty map; both must be non-empty
            // before either format is parsed.
            if (!TextUtils.isEmpty(payload) && !TextUtils.isEmpty(contentType)) {
                if (contentType.contains("application/x-www-form-urlencoded")) {
                    // Pairs are split on '&' and then at the first '=', and both sides are
                    // URL-decoded, so "q=a%20b" gives q = "a b"; empty keys or values are skipped.
                    String[] arr = payload.split("&");
                    for (int i = 0; i < arr.length; i++) {
                        String[] subArr = arr[i].split("=", 2);
                        if (subArr != null && subArr.length == 2) {
                            if (!TextUtils.isEmpty(subArr[0]) && !TextUtils.isEmpty(subArr[1])) {
                                mapParams.put(URLDecoder.decode(subArr[0], "utf-8"), URLDecoder.decode(subArr[1], "utf-8"));
                            }
                        }
                    }
                } else if (contentType.contains("application/json")) {
                    try {
                        JSONObject jsonObject = new JSONObject(payload);
                        Iterator<String> keys = jsonObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            Object obj = jsonObject.get(key);
                            // Numbers, booleans, arrays and nested objects are skipped; only
                            // top-level string fields are kept.
                            if (obj instanceof String) {
                                mapParams.put(key, obj.toString());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mapParams;
    }


    public Map<String, String> getQueryParams(HttpURLConnection source) {
        Map<String, String> mapParams = new HashMap<>();
        try {
            // Query pairs come from the connection URL through UrlQueryParser; a failure leaves
            // the map empty.
            mapParams.putAll(UrlQueryParser.parseQuery(source.getURL()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mapParams;
    }
}
