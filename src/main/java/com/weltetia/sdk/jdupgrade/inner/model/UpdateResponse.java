/*
 * A Serializable model of the answer to the upgrade check. parse fills it from JSON text, and
 * isValid decides whether an offer exists. The nested objects are parsed only when the code is "0"
 * and data is present.
 */
package com.weltetia.sdk.jdupgrade.inner.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The server's answer to the upgrade check: {"code":"0","data":{"force":..,"version":{..},
 * "remind":{..},"install":{..}}}. Any other code, or no data, means no version is offered.
 */
public class UpdateResponse implements Serializable {
    public String code;
    public String msg;
    public boolean force;
    public VersionInfo versionInfo;
    /**
     * The remind shown now: the upgrade remind, or the install remind once the package is here.
     */
    public RemindInfo remindInfo;
    public InstallRemindInfo installRemindInfo;

    /**
     * Never null: text that is null or no answer gives a response without a valid version.
     */
    public static UpdateResponse parse(String text) {
        UpdateResponse response = new UpdateResponse();
        if (text == null) {
            return response;
        }
        try {
            JSONObject json = new JSONObject(text);
            response.code = json.optString("code");
            response.msg = json.optString("msg");
            JSONObject data = json.optJSONObject("data");
            // With {"code":"1"}, only code and msg are set, and versionInfo stays null.
            if ("0".equals(response.code) && data != null) {
                response.force = data.optBoolean("force");
                JSONObject version = data.optJSONObject("version");
                JSONObject remind = data.optJSONObject("remind");
                JSONObject install = data.optJSONObject("install");
                response.versionInfo = version == null ? null : VersionInfo.parse(version);
                // The upgrade remind is parsed here, while the install remind is kept apart in
                // installRemindInfo.
                response.remindInfo = remind == null ? null : UpgradeRemindInfo.parse(remind);
                response.installRemindInfo = install == null ? null : InstallRemindInfo.parse(install);
            }
        } catch (Throwable ignored) {
        }
        // A parse failure keeps whatever fields were set before it. Text that is not JSON leaves
        // every field at its default, so isValid is false.
        return response;
    }

    public boolean isValid() {
        // All three parts must be present. An answer without an install remind is not valid, even
        // when its version and remind are.
        return versionInfo != null && versionInfo.isValid()
                && remindInfo != null && remindInfo.isGrayOrCommon()
                && installRemindInfo != null;
    }

    /**
     * True when every user must take this version (a forced upgrade).
     */
    public boolean isForce() {
        return force;
    }
}
