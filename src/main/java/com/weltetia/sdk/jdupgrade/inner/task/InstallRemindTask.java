/*
 * Final task node that shows the install reminder dialog for a package that is already downloaded.
 * It hands itself to the listener, so confirming installs the file at apkPath.
 */
package com.weltetia.sdk.jdupgrade.inner.task;

import com.weltetia.sdk.jdupgrade.RemindType;
import com.weltetia.sdk.jdupgrade.inner.ui.RemindDialog;
import com.weltetia.sdk.jdupgrade.inner.ui.RemindListener;
import com.weltetia.sdk.jdupgrade.inner.util.Logger;

class InstallRemindTask extends TaskNode {
    String apkPath;

    InstallRemindTask(String apkPath) {
        super("InstallRemindTask");
        this.apkPath = apkPath;
    }

    @Override
    public TaskNode next() {
        // Returns null to end the chain.
        return null;
    }

    @Override
    public void execute(Task task) {
        super.execute(task);
        Logger.debug(getClass().getSimpleName(), String.valueOf(task.getStatus()));
        RemindListener listener = new InstallRemindListener(this);
        RemindDialog.show(response.remindInfo, listener, response.remindInfo.isCommon(), RemindType.INSTALL, response.isForce());
    }
}
