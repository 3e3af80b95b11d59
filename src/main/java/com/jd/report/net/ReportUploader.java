/*
 * Builds and sends report uploads as an HttpRequest set up with a 30000 ms connect timeout, 10000
 * ms read timeout, retry value 3 and UTF-8 charsets.
 */
package com.jd.report.net;

import android.content.Context;

import com.jd.report.model.CommonParams;
import com.jd.report.util.DataCodec;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportUploader extends HttpRequest {

    public ReportUploader() {
        super(
                30000,
                10000,
                3,
                "utf-8",
                "utf-8",
                true);
    }

    /**
     * Adds the report array under the data key of the common parameters, then compresses and
     * encrypts the JSON text; on failure it only prints the exception, so the body set before
     * stays in place.
     */
    public void buildBody(JSONArray data, Context context) {

        try {
            JSONObject commonParams = CommonParams.getInstance(context)
                    .toJson();
            if (data != null) {
                commonParams.put("data", data);
            }
            byte[] compressedData = DataCodec.compress(commonParams.toString()
                    .getBytes());
            byte[] encryptedData = DataCodec.encrypt(compressedData);
            setBody(encryptedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
