/*
 * Builds the common JSON fields of report requests from the analytics identity, the app version,
 * device build values, the current network and the send time. One lazily made instance keeps the
 * application Context. Each toJson call reads every value again and returns a fresh object.
 */
package com.jd.report.model;

import android.content.Context;
import android.os.Build;

import com.jd.analytics.agent.core.ApplicationHolder;
import com.jd.analytics.agent.core.identity.IdentityConfig;
import com.jd.report.util.AppInfo;
import com.jd.report.util.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields sent with every report request: who sends (app id, uuid, account id), which app build and
 * which device, and the network at the time of sending.
 */
public class CommonParams {
    /**
     * Created on the first getInstance call; later calls ignore their Context argument.
     */
    private static CommonParams instance;

    private final Context context;

    private CommonParams(Context context) {
        // Keeping the application Context instead of the caller's stops the static instance from
        // holding an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized so that two first calls cannot each create an instance.
     */
    public static synchronized CommonParams getInstance(Context context) {
        if (instance == null) {
            instance = new CommonParams(context);
        }
        return instance;
    }

    /**
     * A new object on each call, since the uploader adds its "data" to it.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        IdentityConfig identity = ApplicationHolder.getInstance().getIdentity();
        // Without an identity, the three identity keys are left out of the object rather than sent
        // as null.
        if (identity != null) {
            json.put("appId", identity.getAppId());
            json.put("uuid", identity.getUuid());
            json.put("accountId", identity.getAccountId());
        }
        json.put("appVersion", AppInfo.getVersionName());
        json.put("appVersionCode", AppInfo.getVersionCode());
        json.put("os", "android");
        json.put("osVersion", Build.VERSION.RELEASE);
        json.put("brand", Build.BRAND);
        json.put("model", Build.MODEL);
        json.put("network", NetworkUtil.getNetworkName(context));
        // Taken when toJson runs, so an object built earlier and sent later carries its build
        // time.
        json.put("sendTime", System.currentTimeMillis());
        return json;
    }
}
