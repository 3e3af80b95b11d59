/*
 * Uploads records as soon as they arrive, with one network request per reported batch. report
 * wraps a single record in a list and offers each batch to a queue. One worker thread, started
 * once by startThread, takes each batch, converts it to a JSON array and sends it. If a send
 * fails, each record is written into the report database, the same store the scheduled uploader
 * reads from. A successful response is handed to the config as a rule update.
 */
package com.jd.monitor.report.realtime;

import android.content.Context;
import android.text.TextUtils;

import com.jd.analytics.agent.core.ApplicationHolder;
import com.jd.report.db.ReportDatabaseHelper;
import com.jd.monitor.base.reporter.listener.RequestListener;
import com.jd.report.net.ReportUploader;
import com.jd.monitor.report.BaseReporter;
import com.jd.report.util.ReportLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealTimeReporter extends BaseReporter {
    private Thread thread;

    /**
     * The queue has no capacity limit, so offer always accepts, and batches reported before
     * startThread simply wait here.
     */
    private LinkedBlockingQueue<ArrayList<HashMap<String, String>>> queue = new LinkedBlockingQueue<ArrayList<HashMap<String, String>>>();

    Runnable worker = new Runnable() {
        @Override
        public void run() {

            while (true) {
                ArrayList<HashMap<String, String>> records = null;
                try {
                    // Blocks until a batch is available. If interrupted, records stays null and
                    // toJsonArray returns null, so upload returns without sending.
                    records = queue.take();
                    ReportLog.logDebug("获取数据并进行上报");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                upload(toJsonArray(records));
            }
        }
    };

    public RealTimeReporter(Context context) {
        this.context = context;
        thread = new Thread(worker, "realTime-Thread");
        ReportLog.logDebug("实时上报模块初始化");

    }

    private void upload(final JSONArray array) {
        // Skips the request when nothing convertible remains, such as a null batch or one whose
        // maps all failed to convert.
        if (array == null || array.length() == 0) {
            return;
        }


        ReportLog.logDebug("数据不为空 开启网络请求");
        ReportUploader uploader = new ReportUploader();
        uploader.setUrl(System.getProperty("jdreport.url", "https://reporter.example/app_monitor/v1/") + "report");
        uploader.buildBody(array, context);
        // array is final so the callback can still reach the exact records when the request fails.
        uploader.setListener(new RequestListener() {
            @Override
            public void onError() {
                //realtime 如果发送失败将数据直接存入数据库
                ReportLog.logDebug("数据上报(onError) 数据存入数据库");
                saveToDatabase(array);

            }

            @Override
            public void onSuccess(String result) {
                ReportLog.logDebug("数据上报(onSuccess)");
                ApplicationHolder.getInstance().getConfig().updateRule(result);
            }
        });
        uploader.send();
    }

    private JSONArray toJsonArray(ArrayList<HashMap<String, String>> records) {
        if (records == null || records.size() <= 0) {
            return null;
        }

        JSONArray recordsArray = new JSONArray();
        // Each map goes through mapToJson and back into a JSONObject. A map that yields no text is
        // skipped, so a batch of two maps where one fails gives an array of length one.
        for (HashMap<String, String> map : records) {

            String recordStr = mapToJson(map);

            if (!TextUtils.isEmpty(recordStr)) {
                try {
                    JSONObject record = new JSONObject(recordStr);
                    recordsArray.put(record);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return recordsArray;

    }

    private void saveToDatabase(JSONArray array) {

        ArrayList<String> list = new ArrayList<String>();
        int leng = array.length();
        for (int i = 0; i < leng; i++) {
            // optString stores each record object as its JSON text, giving one database row per
            // record.
            String str = array.optString(i);
            list.add(str);
        }

        ReportDatabaseHelper.getInstance(context).insertRecords(list);
    }


    @Override
    public void report(ArrayList<HashMap<String, String>> records) {
        queue.offer(records);
        ReportLog.logDebug("实时上报接收数据并开始处理");
    }

    @Override
    public void report(HashMap<String, String> record) {
        ArrayList<HashMap<String, String>> records = new ArrayList<HashMap<String, String>>();
        records.add(record);
        queue.offer(records);
        ReportLog.logDebug("实时上报接收数据并开始处理");

    }

    public synchronized void startThread() {
        if (!started) {
            thread.start();
            started = true;
            ReportLog.logDebug("实时上报模块启动");
        }
    }

}
