package com.jd.sentry.performance.network.setting;

import android.text.TextUtils;

import c.aa;
import c.ab;
import c.q;

import com.jd.sentry.performance.network.instrumentation.UrlQueryParser;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpRequestExtractor extends RequestExtractor<aa> {
    public URL getUrl(aa source) {
        URL obj = null;
        try {
            obj = new URL(source.a().toString());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public HashMap<String, String> getParams(aa source) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.putAll(getBodyParams(source));
        mapParams.putAll(getQueryParams(source));
        return mapParams;
    }

    public Map<String, String> getBodyParams(aa source) {
        Map<String, String> mapParams = new HashMap<>();
        try {
            ab body = source.e().b().d();
            if (body != null) {
                if (body instanceof q) {
                    q formBody = (q) body;
                    for (int i = 0; i < formBody.a(); i++) {
                        mapParams.put(formBody.b(i), formBody.d(i));
                    }
                } else {
                    d.c_2 buffer = new d.c_2();
                    body.a(buffer);
                    String payload = buffer.p();
                    if (body.b().toString().contains("application/x-www-form-urlencoded")) {
                        String[] arr = payload.split("&");
                        for (int i = 0; i < arr.length; i++) {
                            String[] subArr = arr[i].split("=");
                            if (subArr != null && subArr.length == 2) {
                                if (!TextUtils.isEmpty(subArr[0]) && !TextUtils.isEmpty(subArr[1])) {
                                    mapParams.put(subArr[0], subArr[1]);
                                }
                            }
                        }
                    } else if (body.b().toString().contains("application/json")) {
                        try {
                            JSONObject jsonObject = new JSONObject(payload);
                            Iterator<String> keys = jsonObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                Object obj = jsonObject.get(key);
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


    public Map<String, String> getQueryParams(aa source) {
        Map<String, String> mapParams = new HashMap<>();
        try {
            mapParams.putAll(UrlQueryParser.parseQuery(source.a().a()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mapParams;
    }
}
