/*
 * Final node of the upgrade task chain: it runs the base step, then shows the upgrade reminder
 * dialog, whose choices RemindDialogListener handles. next() returns null, so the chain's
 * following run finds no task and clears its state.
 */
package com.weltetia.sdk.jdupgrade.inner.task;

import com.weltetia.sdk.jdupgrade.RemindType;
import com.weltetia.sdk.jdupgrade.inner.ui.RemindDialog;

class RemindTask extends TaskNode {
    RemindTask(){
        super("UpgradeRemindTask");
    }

    @Override
    public TaskNode next() {
        return null;
    }

    @Override
    public void execute(Task owner) {
        // super.execute runs first. response and its remindInfo must be non-null below.
        super.execute(owner);
            RemindDialogListener listener = new RemindDialogListener(this);
            RemindDialog.show(response.remindInfo, listener, response.remindInfo.isCommon(), RemindType.UPGRADE, response.isForce());
    }
}
