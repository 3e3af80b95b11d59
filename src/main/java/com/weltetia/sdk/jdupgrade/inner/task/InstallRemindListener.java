/*
 * Handles the install reminder dialog: confirming starts installation of the downloaded package,
 * rejecting records the version, and any other dismissal reschedules the check. Every branch reads
 * the update response that TaskNode shares.
 */
package com.weltetia.sdk.jdupgrade.inner.task;

import android.app.Activity;
import android.os.Build;

import com.weltetia.sdk.jdupgrade.inner.AppContext;
import com.weltetia.sdk.jdupgrade.inner.ui.RemindListener;
import com.weltetia.sdk.jdupgrade.inner.util.Installer;
import com.weltetia.sdk.jdupgrade.inner.util.Tracker;

class InstallRemindListener extends RemindListener {
    final InstallRemindTask task;

    InstallRemindListener(InstallRemindTask task) {
        this.task = task;
    }

    @Override
    public void onConfirm(Activity activity) {

        // && binds tighter than ||, so the activity closes for any optional update. For a forced
        // update it closes only on Android 8.0+ when the app may not request package installs.
        if (!TaskNode.response.isForce() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !AppContext.getContext().getPackageManager().canRequestPackageInstalls()) {
            activity.finish();

        }
        // Installation starts whether or not the activity was closed.
        Installer.install(task.apkPath, TaskNode.response.remindInfo.isCommon(), TaskNode.response.isForce());
    }

    @Override
    public void onDismiss(boolean userReject) {
        if (userReject) {
            // Version and build are joined with no separator, so "2.1" and "305" store "2.1305".
            Tracker.putString("USER_REJECT_VERSION", TaskNode.response.versionInfo.version + "" + TaskNode.response.versionInfo.build);
        } else {
            // interval is already in milliseconds because the reminder parser converted it.
            UpgradeManager.scheduleDelayed(TaskNode.response.remindInfo.interval);
        }
    }
}
