/*
 * Defines the common base for both reporters: subclasses accept either one record or a batch of
 * records as string maps. They share the context, a started flag and a helper that turns a map
 * into JSON text.
 */
package com.jd.monitor.report;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseReporter {
    public Context context;
    public boolean started = false;

    public Context getContext() {
        return context;
    }

    public abstract void report(ArrayList<HashMap<String, String>> records);
    public abstract void report(HashMap<String, String> record);

    public static String mapToJson(HashMap<String, String> map) {
        try {
            JSONObject jsonObj = new JSONObject();
            Iterator<Map.Entry<String, String>> iter = map.entrySet()
                    .iterator();
            while (iter.hasNext()) {
                try {
                    Map.Entry<String, String> entry = iter.next();
                    // String concatenation turns a null key into the key "null" rather than
                    // failing.
                    String key = "" + entry.getKey();
                    String value = entry.getValue();
                    // Entries with null values are left out, so {a=1, b=null} becomes {"a":"1"}.
                    if (value != null) {
                        jsonObj.put(key, value);
                    }
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
            }
            return jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
}
