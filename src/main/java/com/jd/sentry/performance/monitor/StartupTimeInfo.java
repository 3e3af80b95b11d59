/*
 * Builds one startup report map: the header fields plus durations computed from StartupTimer's
 * method records. Records are sorted by start time. The total spans from the first start to the
 * end of the last-started record, and three step durations are added only when there are exactly
 * four records. occurTime is fixed when the object is constructed, while mIsFirstBoot reads the
 * static firstBoot flag when toMap runs.
 */
package com.jd.sentry.performance.monitor;

import com.jd.sentry.performance.block.process.TimeFormat;
import com.jd.sentry.util.ConfigUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

public class StartupTimeInfo implements Serializable {
    public String dataType = "timeinfo";
    public String typeId = ConfigUtils.MODULE_START_UP;
    public String chId = ConfigUtils.ITEM_START_UP;
    /**
     * Static, so it is shared by every instance; it is read when toMap runs.
     */
    public static boolean firstBoot = false;
    public String occurTime;

    public StartupTimeInfo() {
        occurTime = TimeFormat.formatNow();
    }


    private HashMap<String, String> addStartupTimes(HashMap<String, String> dataMap) {
        HashMap<String, MethodTiming> records = StartupTimer.getInstance().getRecords();

        // Defaults ensure these keys exist even when there are no records.
        dataMap.put("startOrder", "");
        dataMap.put("timeStampStartApp", String.valueOf(0));
        dataMap.put("mToatl", String.valueOf(0));

        if (records != null && !records.isEmpty()) {
            MethodTiming[] mRecordsValues = sortByStartTime(records);
            int mRecordsSize = mRecordsValues.length;

            // Example with sorted start–end pairs [0] 0–100, [1] 120–300, [2] 350–500, [3]
            // 520–800: step1 = 300−0 = 300, step2 = 350−300 = 50, step3 = 800−350 = 450, and
            // mToatl = 800−0 = 800.
            if (mRecordsSize == 4) {
                //str = [0,3] 起止类名, step1 = [1].endTime - [0].startTime, step2 = [2].startTime - [1].endTime, step3 = [3].endTime - [2].startTime
                MethodTiming step1Start = mRecordsValues[0];
                MethodTiming step2Start = mRecordsValues[1];
                MethodTiming step2End = mRecordsValues[2];
                MethodTiming step3End = mRecordsValues[3];

                // Joins the first and last class names with "|||".
                dataMap.put("startOrder", step1Start.className + "|||" + step3End.className);
                dataMap.put(StartupTimer.getInstance().getStepName(1), String.valueOf(step2Start.endTime - step1Start.startTime));
                dataMap.put(StartupTimer.getInstance().getStepName(2), String.valueOf(step2End.startTime - step2Start.endTime));
                dataMap.put(StartupTimer.getInstance().getStepName(3), String.valueOf(step3End.endTime - step2End.startTime));
            }
            dataMap.put("timeStampStartApp", String.valueOf(mRecordsValues[0].startTime));//总启动第一个类开始启动时间
            dataMap.put("mToatl", String.valueOf(mRecordsValues[mRecordsSize - 1].endTime - mRecordsValues[0].startTime));//总启动时间
        }
        return dataMap;
    }

    /**
     * Copies the map values into an array and insertion-sorts them by ascending startTime. Entries
     * with equal start times keep their HashMap iteration order, because only strictly earlier
     * entries move.
     */
    private MethodTiming[] sortByStartTime(HashMap<String, MethodTiming> records) {
        MethodTiming[] mRecordsValues = new MethodTiming[records.size()];
        Iterator<MethodTiming> iterator = records.values().iterator();

        int count = 0;
        while (iterator.hasNext() && count < mRecordsValues.length) {
            mRecordsValues[count++] = iterator.next();
        }
        //run the insertion sort algo
        MethodTiming temp;
        for (int i = 1; i < mRecordsValues.length; i++) {
            temp = mRecordsValues[i];
            int j = i;
            // An entry moves only if it starts before its left neighbour; it then shifts later
            // entries right until its slot is found.
            if (temp.startTime - mRecordsValues[i - 1].startTime < 0) {
                while (j > 0 && (temp.startTime - mRecordsValues[j - 1].startTime < 0)) {
                    mRecordsValues[j] = mRecordsValues[j - 1];
                    j--;
                }
                mRecordsValues[j] = temp;
            }
        }
        return mRecordsValues;
    }

    public HashMap<String, String> toMap(String sessionId) {
        HashMap<String, String> resultMap = new HashMap<String, String>();
        resultMap.put("sessionId", sessionId);
        resultMap.put("dataType", dataType);
        resultMap.put("typeId", typeId);
        resultMap.put("chId", chId);
        resultMap.put("occurTime", occurTime);

        // Timing fields are added after the header, and mIsFirstBoot is added last.
        resultMap = addStartupTimes(resultMap);
        resultMap.put("mIsFirstBoot", String.valueOf(firstBoot));

        return resultMap;
    }
}
