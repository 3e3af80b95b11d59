/*
 * Pulls the URL and request parameters out of an Apache HttpPost. getParams merges the fields
 * parsed from the body with the URL's query parameters. Failures are printed and give back null or
 * a partial map instead of throwing.
 */
package com.jd.sentry.performance.network.setting;

import android.text.TextUtils;

import com.jd.sentry.performance.network.instrumentation.UrlQueryParser;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostExtractor extends RequestExtractor<HttpPost> {
    public URL getUrl(HttpPost source) {
        // Stays null when the URI cannot be turned into a URL.
        URL obj = null;
        try {
            obj = source.getURI().toURL();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public HashMap<String, String> getParams(HttpPost source) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.putAll(getBodyParams(source));
        // Query parameters go in after the body ones, so on a duplicate key the query value wins;
        // e.g. body a=1 and query a=2 give a=2.
        mapParams.putAll(getQueryParams(source));
        return mapParams;
    }

    public Map<String, String> getBodyParams(HttpPost source) {
        Map<String, String> mapParams = new HashMap<>();
        try {
            HttpEntity entity = source.getEntity();
            String contentType = null;
            if (entity != null) {
                // The header's full text is matched below with contains(), so the header name or a
                // charset suffix doesn't stop a match.
                contentType = entity.getContentType().toString();
            }
            String payload = EntityUtils.toString(entity, "utf-8");
            if (!TextUtils.isEmpty(contentType)) {
                if (contentType.contains("application/x-www-form-urlencoded")) {
                    // Each pair is split at its first '=' only, so "a=b=c" gives key a with value
                    // "b=c"; pairs with no '=', an empty key or an empty value are dropped, and
                    // both sides are URL-decoded as UTF-8.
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
                            // Only top-level string values are kept; e.g. {"a":"x","b":1,"c":{}}
                            // gives just a=x.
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


    public Map<String, String> getQueryParams(HttpPost source) {
        Map<String, String> mapParams = new HashMap<>();
        try {
            // Any parse failure leaves an empty map.
            mapParams.putAll(UrlQueryParser.parseQuery(source.getURI().toURL()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mapParams;
    }
}
