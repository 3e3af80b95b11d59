/*
 * Asks the upgrade server whether a new version exists. execute builds a JSON body with an
 * encrypted app signature and an install flag, and collects app and device query parameters. It
 * signs both with HMAC-SHA256, posts them, and parses the reply into the shared response that
 * later nodes read. next then continues with UpgradeDispatchTask when a response exists. The
 * constructor and execute share installed and versionKey, which track whether this app version has
 * already reported.
 */
package com.weltetia.sdk.jdupgrade.inner.task;

import android.text.TextUtils;
import android.util.Base64;

import com.weltetia.sdk.jdupgrade.inner.AppContext;
import com.weltetia.sdk.jdupgrade.inner.SignConfig;
import com.weltetia.sdk.jdupgrade.inner.model.UpdateResponse;
import com.weltetia.sdk.jdupgrade.inner.util.CryptoUtils;
import com.weltetia.sdk.jdupgrade.inner.util.DeviceInfo;
import com.weltetia.sdk.jdupgrade.inner.util.Downloader;
import com.weltetia.sdk.jdupgrade.inner.util.HashUtils;
import com.weltetia.sdk.jdupgrade.inner.util.Logger;
import com.weltetia.sdk.jdupgrade.inner.util.NetworkChecker;
import com.weltetia.sdk.jdupgrade.inner.util.Tracker;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateTask extends TaskNode {
    /**
     * True when this app version has already completed a request.
     */
    private boolean installed;
    private String versionKey;

    UpdateTask() {
        super("ConfigRequestTask");
        String versionHasInstall = Tracker.getString("VERSION_HAS_INSTALLED", "");
        // Joins name and code, so "3.2.1" and 45 give "3.2.145".
        versionKey = AppContext.getVersionName() + "" + AppContext.getVersionCode();
        installed = versionHasInstall.equals(versionKey);
    }

    /**
     * After the fixed functionId, HashMap iteration order decides the parameter order. The
     * signature goes last and is not URL-encoded.
     */
    private String buildQuery(Map<String, String> query, String sign) {
        StringBuilder apiBuilder = new StringBuilder("");
        apiBuilder.append("?");
        apiBuilder.append("functionId=");
        apiBuilder.append("openUpgrade");


        String q_k;
        String q_v;

        if (query != null) {
            for (Map.Entry<String, String> entity : query.entrySet()) {
                try {
                    q_k = URLEncoder.encode(entity.getKey(), "utf-8");
                    q_v = URLEncoder.encode(entity.getValue(), "utf-8");
                } catch (Exception e) {
                    // A pair that fails to encode is left out, for example a null value that makes
                    // URLEncoder throw.
                    continue;
                }
                apiBuilder.append("&");
                apiBuilder.append(q_k);
                apiBuilder.append("=");
                apiBuilder.append(q_v);
            }
        }


        apiBuilder.append("&sign=");
        apiBuilder.append(sign);


        return apiBuilder.toString();
    }

    private String buildQuerySign(Map<String, String> query, JSONObject body) {
        // Sorting the keys with KeyComparator fixes the order in which values are signed.
        TreeMap<String, String> fields = new TreeMap<>(new KeyComparator(this));
        fields.put("functionId", "openUpgrade");
        if (query != null) {
            for (Map.Entry<String, String> entity : query.entrySet()) {
                String key = entity.getKey();
                String value = entity.getValue();
                // Empty or null values are left out of the signed string, but buildQuery still
                // sends them.
                if (!TextUtils.isEmpty(value)) {
                    fields.put(key, value);
                }
            }
        }
        if (body != null) {
            // The body is signed as its JSON text, although it travels in the POST body rather
            // than the query.
            fields.put("body", body.toString());
        }

        StringBuilder sorted = new StringBuilder();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            // Only values are joined, so keys appid, build and client with values app_upgrade, 45
            // and android give "app_upgrade&45&android".
            sorted.append(entry.getValue());
            sorted.append("&");
        }
        // Drops the separator after the last value.
        if (sorted.toString().endsWith("&")) {
            sorted.setLength(sorted.length() - 1);
        }
        return HashUtils.hmacSha256(sorted.toString().getBytes(Charset.forName("UTF-8")), HashUtils.computeSign("").getBytes(Charset.forName("UTF-8")));
    }

    private Map<String, String> buildParams() {
        Map<String, String> query = new HashMap<>();
        query.put("appid", "app_upgrade");

        // The current time makes each request's query and signature differ.
        query.put("", String.valueOf(System.currentTimeMillis()));
        query.put("client", "android");

        query.put("clientVersion", AppContext.getVersionName());
        query.put("build", String.valueOf(AppContext.getVersionCode()));
        query.put("uuid", AppContext.getUuid());
        query.put("osVersion", DeviceInfo.getOsVersion());

        query.put("networkType", DeviceInfo.getNetworkType());
        query.put("partner", AppContext.getPartner());
        query.put("d_brand", DeviceInfo.getBrand());
        query.put("d_model", DeviceInfo.getModel());
        return query;
    }

    private JSONObject buildBody() {
        JSONObject body = new JSONObject();
        try {
            body.put("appKey", AppContext.getAppKey());
            body.put("userId", AppContext.getUserId());
            // The body sign is computed while the JSON is assembled. A JSONException leaves the
            // later fields out of the returned body.
            body.put("sign", buildBodySign());
            body.put("sdkVersion", "");
            // "1" means this app version has not reported before.
            body.put("install", installed ? "0" : "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    private String buildBodySign() {
        String v_body_secret = AppContext.getAppSecret();
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        byte[] value = (AppContext.getAppKey() + AppContext.getUuid() + AppContext.getVersionName() + AppContext.getVersionCode()).getBytes();
        byte[] key = v_body_secret.getBytes();
        // NO_WRAP keeps the Base64 text on one line inside the JSON.
        return Base64.encodeToString(CryptoUtils.encrypt(value, key, SignConfig.cipherParam), Base64.NO_WRAP);
    }

    @Override
    public TaskNode next() {
        if (response != null) {
            return new UpgradeDispatchTask();
        }
        return null;
    }

    @Override
    public void execute(Task task) {
        super.execute(task);
        response = UpdateResponse.parse(null); // no answer yet, rather than the last run's
        if (NetworkChecker.isNetworkAvailable()) {

            // The body is built first because the query signature covers it, and the signature
            // must exist before the URL is assembled.
            JSONObject body = buildBody();
            Map<String, String> query = buildParams();

            String querySign = buildQuerySign(query, body);
            String url = buildQuery(query, querySign);

            String result = Downloader.post(url, body);
            Logger.debug("NetworkHelper", result);
            response = UpdateResponse.parse(result);
            // Recorded only after a post made while the network was available, so a run without
            // network still reports install "1" next time.
            if (!installed) {
                Tracker.putString("VERSION_HAS_INSTALLED", versionKey);
            }

        }
    }

}
