/*
 * Pulls the URL and request parameters out of an OkHttp Request. A FormBody is read field by
 * field; any other body is written out as UTF-8 and parsed as a form or JSON by its content type.
 * getParams merges body and query fields, and the query values win on a duplicate key.
 */
package com.jd.sentry.performance.network.setting;

import android.text.TextUtils;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.FormBody;
import okio.Buffer;

import com.jd.sentry.performance.network.instrumentation.UrlQueryParser;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpRequestExtractor extends RequestExtractor<Request> {
    public URL getUrl(Request source) {
        URL obj = null;
        try {
            // Goes through the string form of OkHttp's URL; the result is null if java.net.URL
            // rejects it.
            obj = new URL(source.url().toString());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public HashMap<String, String> getParams(Request source) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.putAll(getBodyParams(source));
        // Added after the body entries, so a query value replaces a body value with the same key.
        mapParams.putAll(getQueryParams(source));
        return mapParams;
    }

    public Map<String, String> getBodyParams(Request source) {
        Map<String, String> mapParams = new HashMap<>();
        try {
            RequestBody body = source.newBuilder().build().body();
            if (body != null) {
                // FormBody gives decoded names and values directly, and here empty values are
                // kept, unlike the string parsing further down, which drops them.
                if (body instanceof FormBody) {
                    FormBody formBody = (FormBody) body;
                    for (int i = 0; i < formBody.size(); i++) {
                        mapParams.put(formBody.name(i), formBody.value(i));
                    }
                } else {
                    Buffer buffer = new Buffer();
                    // The body is written into an in-memory buffer and read as a UTF-8 string so
                    // it can be parsed as text.
                    body.writeTo(buffer);
                    String payload = buffer.readUtf8();
                    // The content type is matched as a substring, so a charset parameter after the
                    // media type doesn't stop a match.
                    if (body.contentType().toString().contains("application/x-www-form-urlencoded")) {
                        String[] arr = payload.split("&");
                        for (int i = 0; i < arr.length; i++) {
                            String[] subArr = arr[i].split("=", 2);
                            if (subArr != null && subArr.length == 2) {
                                if (!TextUtils.isEmpty(subArr[0]) && !TextUtils.isEmpty(subArr[1])) {
                                    // As in the other extractors, the split happens at the first
                                    // '=', so "k=v=w" yields k = "v=w".
                                    mapParams.put(URLDecoder.decode(subArr[0], "utf-8"), URLDecoder.decode(subArr[1], "utf-8"));
                                }
                            }
                        }
                    } else if (body.contentType().toString().contains("application/json")) {
                        try {
                            JSONObject jsonObject = new JSONObject(payload);
                            Iterator<String> keys = jsonObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                Object obj = jsonObject.get(key);
                                // Only string-valued top-level fields are kept; other JSON types
                                // are left out.
                                if (obj instanceof String) {
                                    mapParams.put(key, obj.toString());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mapParams;
    }


    public Map<String, String> getQueryParams(Request source) {
        Map<String, String> mapParams = new HashMap<>();
        try {
            // The OkHttp URL is converted to a java.net.URL for UrlQueryParser; any failure leaves
            // the map empty.
            mapParams.putAll(UrlQueryParser.parseQuery(source.url().url()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mapParams;
    }
}
