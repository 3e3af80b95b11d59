// Stand-in for the reporter base's upload rule (com.jd.monitor.base, not served). The report server
// answers getRule and every upload with a rule; updateRule takes it in. Rule keys (all optional,
// anything else is ignored):
//   "realTime":       ["<appId>:<category>", ...]  items uploaded at once; all others are scheduled
//   "uploadLimit":    {"wifi": n, "4g": n, "3g": n, "2g": n, "UNKNOW": n}  rows per scheduled upload
//   "uploadInterval": {same keys: seconds between scheduled uploads}
//   "sliceSeconds", "maxSliceCount": at most maxSliceCount scheduled items per slice of sliceSeconds
// Until a rule arrives, nothing is real-time and the defaults below apply.
package com.jd.monitor.base.reporter.config;

import android.content.Context;

import com.jd.report.db.ReportDatabaseHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportConfig {
    private final Context context;
    private volatile Set<String> realTime = Collections.emptySet();
    private volatile Map<String, Long> uploadLimit = perNetwork(100, 50, 30, 10, 10);
    private volatile Map<String, Long> uploadInterval = perNetwork(60, 120, 300, 600, 600);
    private volatile long sliceSeconds = 60;
    private volatile long maxSliceCount = 100;

    public ReportConfig(Context context) {
        this.context = context;
    }

    private static Map<String, Long> perNetwork(long wifi, long g4, long g3, long g2, long unknown) {
        Map<String, Long> map = new HashMap<>();
        map.put("wifi", wifi);
        map.put("4g", g4);
        map.put("3g", g3);
        map.put("2g", g2);
        map.put("UNKNOW", unknown);
        return map;
    }

    public boolean isRealTimeEnabled() {
        return true;
    }

    public boolean isScheduledEnabled() {
        return true;
    }

    public boolean isRealTimeReport(String appId, String category) {
        return realTime.contains(appId + ":" + category);
    }

    /** True when the local store holds at least one upload's worth of rows for this network. */
    public boolean isFull(String net) {
        long limit = getUploadLimit(net);
        return limit > 0 && ReportDatabaseHelper.getInstance(context).getCount() >= limit;
    }

    public Long getUploadLimit(String net) {
        return valueFor(uploadLimit, net);
    }

    public long getUploadInterval(String net) {
        return valueFor(uploadInterval, net);
    }

    private static long valueFor(Map<String, Long> map, String net) {
        Long value = map.get(net);
        if (value == null) {
            value = map.get("UNKNOW");
        }
        return value == null ? 0L : value;
    }

    public long getSliceSeconds() {
        return sliceSeconds;
    }

    public long getMaxSliceCount() {
        return maxSliceCount;
    }

    public void updateRule(String json) {
        if (json == null) {
            return;
        }
        try {
            JSONObject rule = new JSONObject(json);
            JSONArray list = rule.optJSONArray("realTime");
            if (list != null) {
                Set<String> items = new HashSet<>();
                for (int i = 0; i < list.length(); i++) {
                    items.add(list.getString(i));
                }
                realTime = Collections.unmodifiableSet(items);
            }
            uploadLimit = merge(uploadLimit, rule.optJSONObject("uploadLimit"));
            uploadInterval = merge(uploadInterval, rule.optJSONObject("uploadInterval"));
            sliceSeconds = rule.optLong("sliceSeconds", sliceSeconds);
            maxSliceCount = rule.optLong("maxSliceCount", maxSliceCount);
        } catch (JSONException e) {
            // not a rule: the current one stays
        }
    }

    private static Map<String, Long> merge(Map<String, Long> current, JSONObject values) throws JSONException {
        if (values == null) {
            return current;
        }
        Map<String, Long> map = new HashMap<>(current);
        Iterator<String> keys = values.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, values.getLong(key));
        }
        return map;
    }
}
