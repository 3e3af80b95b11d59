/*
 * Final task node that fetches the new package: a forced update shows the download in a dialog,
 * and an optional update passes the version to the background download service.
 */
package com.weltetia.sdk.jdupgrade.inner.task;

import com.weltetia.sdk.jdupgrade.inner.ui.DownloadService;
import com.weltetia.sdk.jdupgrade.inner.ui.RemindDialog;

class PackageDownloadTask extends TaskNode {
    PackageDownloadTask() {
        super("PackageDownloadTask");
    }

    @Override
    public TaskNode next() {
        return null;
    }

    @Override
    public void execute(Task task) {
        super.execute(task);
        if (response.isForce()) {
            RemindDialog.showDownload(response);
        } else {
            DownloadService.start(response.versionInfo, response.remindInfo.isCommon());
        }
    }
}
