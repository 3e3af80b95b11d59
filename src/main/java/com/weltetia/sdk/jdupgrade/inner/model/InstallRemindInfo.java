/*
 * Builds an install reminder from server JSON by copying its text fields and converting its timing
 * fields. Packaged string resources supply the button labels when the JSON leaves them out.
 */
package com.weltetia.sdk.jdupgrade.inner.model;

import com.weltetia.sdk.jdupgrade.R;
import com.weltetia.sdk.jdupgrade.inner.AppContext;

import org.json.JSONObject;

public class InstallRemindInfo extends RemindInfo {
    static InstallRemindInfo parse(JSONObject json) {
        try {
            InstallRemindInfo installRemindInfo = new InstallRemindInfo();
            installRemindInfo.type = json.optString("type");
            installRemindInfo.title = json.optString("title");
            installRemindInfo.subtitle = json.optString("subtitle");
            installRemindInfo.content = json.optString("content");
            // "interval" arrives in minutes and is stored in milliseconds; the long literals make
            // the product a long, so 30 becomes 1,800,000.
            installRemindInfo.interval = json.optInt("interval", 0) * 60L * 1000L;
            // A missing "times" leaves no limit on how often the reminder is shown.
            installRemindInfo.maxTimes = json.optInt("times", Integer.MAX_VALUE);
            installRemindInfo.confirmText = json.optString("confirmButton", AppContext.getContext().getResources().getString(R.string.install_confirm));
            installRemindInfo.cancelText = json.optString("cancelButton", AppContext.getContext().getResources().getString(R.string.upgrade_reject));
            return installRemindInfo;
        } catch (Throwable ignored) {
        }
        // Any Throwable, including the NullPointerException from a null json, gives null rather
        // than a partly filled reminder.
        return null;
    }
}
