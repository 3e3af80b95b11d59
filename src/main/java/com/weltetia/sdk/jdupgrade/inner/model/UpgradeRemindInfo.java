/*
 * Builds an upgrade reminder from server JSON in the same way as the install reminder, except that
 * its default confirm label is the upgrade string.
 */
package com.weltetia.sdk.jdupgrade.inner.model;

import com.weltetia.sdk.jdupgrade.R;
import com.weltetia.sdk.jdupgrade.inner.AppContext;

import org.json.JSONObject;

public class UpgradeRemindInfo extends RemindInfo {
    static UpgradeRemindInfo parse(JSONObject json) {
        // The object is created before any field is read, so a Throwable after construction
        // returns it partly filled, with RemindInfo defaults for the remaining fields. Null comes
        // back only if the constructor itself fails.
        UpgradeRemindInfo upgradeRemindInfo = null;
        try {
            upgradeRemindInfo = new UpgradeRemindInfo();
            upgradeRemindInfo.type = json.optString("type");
            upgradeRemindInfo.title = json.optString("title");
            upgradeRemindInfo.subtitle = json.optString("subtitle");
            upgradeRemindInfo.content = json.optString("content");
            // Converts minutes to milliseconds, so 5 becomes 300,000.
            upgradeRemindInfo.interval = json.optInt("interval", 0) * 60L * 1000L;
            upgradeRemindInfo.maxTimes = json.optInt("times", Integer.MAX_VALUE);
            upgradeRemindInfo.confirmText = json.optString("confirmButton", AppContext.getContext().getResources().getString(R.string.upgrade_confirm));
            upgradeRemindInfo.cancelText = json.optString("cancelButton", AppContext.getContext().getResources().getString(R.string.upgrade_reject));
        }catch (Throwable ignored){}

        return upgradeRemindInfo;
    }
}
