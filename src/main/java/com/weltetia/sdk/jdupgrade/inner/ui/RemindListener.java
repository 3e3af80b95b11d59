/*
 * Callbacks handed to the remind view by UpgradeActivity, which takes them from RemindDialog's
 * static field.
 */
package com.weltetia.sdk.jdupgrade.inner.ui;

import android.app.Activity;

/**
 * The answer to a remind dialog. onConfirm gets the dialog's screen and decides whether it stays;
 * onDismiss comes after the screen is closed, with true when the user turned the version down.
 */
public abstract class RemindListener {
    public abstract void onConfirm(Activity activity);

    public abstract void onDismiss(boolean userReject);
}
