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
        if (TaskNode.response.isForce()) {
            activity.finish();
            RemindDialog.showDownload(TaskNode.response);
        } else {
            DownloadService.start(TaskNode.response.versionInfo, TaskNode.response.remindInfo.isCommon());
            activity.finish();
        }
    }

    @Override
    public void onDismiss(boolean userReject) {
        if (userReject) {
            // The recorded value is the version name, then the build, as the install remind records it.
            String str = TaskNode.response.versionInfo.version
                    + ""
                    + TaskNode.response.versionInfo.build;
            Tracker.putString("USER_REJECT_VERSION", str);
	    } else {

			// The interval is already in milliseconds (parse turns the minutes into ms).
			UpgradeManager.scheduleDelayed(TaskNode.response.remindInfo.interval);
        }
    }
}
