/*
 * Holds the timing of one monitored method: start, end and consumed time, filled in by
 * StartupTimer, plus fixed type tags. toMap flattens it into string pairs for reporting under a
 * given session id.
 */
package com.jd.sentry.performance.monitor;

import com.jd.sentry.performance.block.process.TimeFormat;
import com.jd.sentry.util.ConfigUtils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 监控指定方法启动时间
 */
public class MethodTiming implements Serializable {
    /**
     * Set by recordEnd once the end time is stored; after that, StartupTimer ignores later start
     * or end calls for the same key.
     */
    public boolean finished;
    public long startTime;
    public long consumeTime;
    public long endTime;
    public String className;
    public String methodName;
    public String key;
    public String step;
    public String dataType = "methodInfo";
    public String typeId = ConfigUtils.MODULE_START_UP;
    public String chId = ConfigUtils.ITEM_START_UP;

    public HashMap<String, String> toMap(String sessionId) {
        HashMap<String, String> resultMap = new HashMap<String, String>();
        resultMap.put("sessionId", sessionId);
        resultMap.put("dataType", dataType);
        resultMap.put("typeId", typeId);
        resultMap.put("chId", chId);
        // occurTime is when this map is built, not when the method ran.
        resultMap.put("occurTime", TimeFormat.formatNow());
        // String.valueOf turns a null name into the text "null" rather than storing null.
        resultMap.put("mClassName", String.valueOf(className));
        resultMap.put("mMethodName", String.valueOf(methodName));
        resultMap.put("mStartTime", String.valueOf(startTime));
        resultMap.put("mConsumeTime", String.valueOf(consumeTime));
        resultMap.put("step", step);
        return resultMap;
    }
}
