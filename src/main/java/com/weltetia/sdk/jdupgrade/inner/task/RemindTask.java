package com.weltetia.sdk.jdupgrade.inner.task;

import com.weltetia.sdk.jdupgrade.RemindType;
import com.weltetia.sdk.jdupgrade.inner.ui.RemindDialog;

class RemindTask extends TaskNode {
    RemindTask(){
        super("UpgradeRemindTask");
    }

    /**
     * Returning null makes this the last node; the next run resets the chain.
     */
    @Override
    public TaskNode nextTask() {
        return null;
    }

    @Override
    public void execute(Task owner) {
        // super.execute runs first. upgradeInfo and its remindConfig must be non-null below.
        super.execute(owner);
            RemindDialogListener listener = new RemindDialogListener(this);
            RemindDialog.show(upgradeInfo.remindConfig, listener, upgradeInfo.remindConfig.getDownloadUrl(), RemindType.UPGRADE, upgradeInfo.isForce());
    }
}
