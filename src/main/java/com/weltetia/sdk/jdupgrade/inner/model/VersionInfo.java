/*
 * Describes a downloadable package version that server JSON supplies as strings, and checks that
 * every field needed to fetch and verify the package is present.
 */
package com.weltetia.sdk.jdupgrade.inner.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class VersionInfo implements Serializable {
    public String version;
    public String build;
    public String url;
    public String size;
    public String checksum;
    public String sign;

    /**
     * Any Throwable, such as the NullPointerException from a null json, returns null.
     */
    static VersionInfo parse(JSONObject json) {
        try {
            VersionInfo versionInfo = new VersionInfo();
            versionInfo.version = json.optString("version");
            versionInfo.build = json.optString("build");
            versionInfo.url = json.optString("url");
            versionInfo.size = json.optString("size");
            versionInfo.checksum = json.optString("checksum");
            versionInfo.sign = json.optString("sign");
            return versionInfo;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * version, url, checksum and sign must be non-empty, and build and size must be digits only. A
     * size of "1048576" passes, but "1.2MB" fails.
     */
    boolean isValid() {
        return !TextUtils.isEmpty(version) &&
                TextUtils.isDigitsOnly(build) &&
                !TextUtils.isEmpty(url) &&
                TextUtils.isDigitsOnly(size) &&
                !TextUtils.isEmpty(checksum) &&
                !TextUtils.isEmpty(sign);
    }
}
