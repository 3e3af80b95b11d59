/*
 * Runs one scheduled upload round from the report database and reports the outcome through
 * UploadCallback, which decides when the next round runs. A round reads up to the network-specific
 * upload limit of stored rows, parses each into a JSON array and sends it. Rows are deleted only
 * after a successful send, or when they cannot be parsed.
 */
package com.jd.monitor.report.schedule;

import android.content.Context;

import com.jd.analytics.agent.core.ApplicationHolder;
import com.jd.report.db.ReportDatabaseHelper;
import com.jd.monitor.base.reporter.listener.RequestListener;
import com.jd.report.model.ReportItem;
import com.jd.report.net.ReportUploader;
import com.jd.report.util.NetworkUtil;
import com.jd.report.util.ReportLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataUploader {
    /**
     * Both methods tell the caller to schedule the next round. uploadData calls exactly one of
     * them, except when the upload limit is not positive.
     */
    public interface UploadCallback {
        void onSuccess();

        void onFailure();
    }

    public static void uploadData(final Context context, final UploadCallback callback) {
        Long uploadLimit = ApplicationHolder.getInstance().getConfig().getUploadLimit(NetworkUtil.getNetworkName(context));

        //上报条数不大于0时取消周期性上报
        if (uploadLimit <= 0L) {
            // No callback is made here, so no next round is scheduled, and periodic uploads stop
            // until something else posts message 1001.
            return;
        }
        JSONArray array = new JSONArray();
        final ArrayList<ReportItem> records = ReportDatabaseHelper.getInstance(context).queryRecords(uploadLimit);
        if (records.size() > 0) {
            // firstId and lastId, taken from the first and last rows returned, bound the range
            // passed to deleteRecords.
            long firstId = -1, lastId = -1;
            try {
                for (int i = 0; i < records.size(); i++) {
                    ReportItem item = records.get(i);
                    if (i == 0) {
                        firstId = Long.parseLong(item.getId());
                    }
                    if (i == records.size() - 1) {
                        lastId = Long.parseLong(item.getId());
                    }
                    String rowObj = item.getData();
                    JSONObject obj = new JSONObject(rowObj);
                    array.put(obj);
                }

                ReportLog.logDebug("准备上传的数据的firstId :" + firstId + "lastId :" + lastId);


            } catch (Throwable t) {
                t.printStackTrace();
                ReportLog.logDebug("准备上传的数据格式已损坏,删除掉");
                // A row that fails to parse removes the whole batch, so one corrupt row cannot
                // block later rounds.
                ReportDatabaseHelper.getInstance(context).deleteRecords(records, firstId, lastId);
                callback.onFailure();
                return;
            }

            ReportUploader uploader = new ReportUploader();
            uploader.setUrl(System.getProperty("jdreport.url", "https://reporter.example/app_monitor/v1/") + "report");
            uploader.buildBody(array, context);
            uploader.setListener(new RequestListener() {
                @Override
                public void onError() {
                    callback.onFailure();
                }

                @Override
                public void onSuccess(String result) {
                    ReportLog.logDebug(result);
                    try {
                        // The ids are read again here because this callback runs later, after the
                        // request completes.
                        long firstId = Long.parseLong(records.get(0).getId());
                        long lastId = Long.parseLong(records.get(records.size() - 1).getId());
                        ReportDatabaseHelper.getInstance(context).deleteRecords(records, firstId, lastId);
                        ReportLog.logDebug("上传成功,删除的 firstId :" + firstId + "lastId :" + lastId);
                        ApplicationHolder.getInstance().getConfig().updateRule(result);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    // Called even if deletion or the rule update throws, so the next round is
                    // always scheduled.
                    callback.onSuccess();
                }
            });
            uploader.send();
        } else {
            // nothing stored: the timer is set again for the next round
            callback.onSuccess();
        }
    }


}
