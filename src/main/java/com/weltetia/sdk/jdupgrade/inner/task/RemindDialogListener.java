package com.weltetia.sdk.jdupgrade.inner.task;

import android.app.Activity;

import com.weltetia.sdk.jdupgrade.inner.ui.DownloadService;
import com.weltetia.sdk.jdupgrade.inner.ui.RemindDialog;
import com.weltetia.sdk.jdupgrade.inner.ui.RemindListener;
import com.weltetia.sdk.jdupgrade.inner.util.Tracker;

class RemindDialogListener extends RemindListener {
	final RemindTask task;

	RemindDialogListener(RemindTask task){
		this.task = task ;
    }
	@Override
    public void onConfirm(Activity activity) {
        // A forced upgrade moves to the download dialog. An optional one downloads in a service
        // and closes the screen.
        if (TaskNode.upgradeInfo.isForce()) {
            activity.finish();
            RemindDialog.showDownload(TaskNode.upgradeInfo);
        } else {
            DownloadService.start(TaskNode.upgradeInfo.version, TaskNode.upgradeInfo.remindConfig.getDownloadUrl());
            activity.finish();
        }
    }

    @Override
    public void onDismiss(boolean userReject) {
        if (userReject) {
            // The recorded value is the version name, a fixed separator, then the version code.
            String str = TaskNode.upgradeInfo.version.name
                    + "(O\ufe4f0)"
                    + TaskNode.upgradeInfo.version.code;
            Tracker.record("USER_REJECT_VERSION", str);
	    } else {

			// Hours become milliseconds, e.g. 24 → 86,400,000. The long literals keep the product
			// in long arithmetic.
			UpgradeManager.scheduleDelayed(TaskNode.upgradeInfo.remindConfig.remindIntervalHours * 60L * 60L * 1000L);
        }
    }
}
