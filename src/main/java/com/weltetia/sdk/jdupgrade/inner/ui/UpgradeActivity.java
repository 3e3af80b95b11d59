/*
 * Builds the single dialog screen from its intent extras. onCreate reads the force flag and then
 * takes one of two paths. For the download kind it creates the config's custom DownloadView or the
 * default one, sets its view and starts the download at once. Otherwise it needs the listener that
 * RemindDialog stored and builds a RemindView around it. onBackPressed later checks that force
 * flag. remindView stays null on the download path, so back there just finishes the screen.
 */
package com.weltetia.sdk.jdupgrade.inner.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.weltetia.sdk.jdupgrade.DownloadView;
import com.weltetia.sdk.jdupgrade.RemindType;
import com.weltetia.sdk.jdupgrade.RemindView;
import com.weltetia.sdk.jdupgrade.UpgradeConfig;
import com.weltetia.sdk.jdupgrade.inner.AppContext;
import com.weltetia.sdk.jdupgrade.inner.model.RemindInfo;
import com.weltetia.sdk.jdupgrade.inner.model.UpdateResponse;

/**
 * The dialog screen: a remind (upgrade or install) or the download of a forced upgrade, with the
 * custom views of the config when it has them. A forced dialog cannot be left with back.
 */
public class UpgradeActivity extends Activity {
    private RemindView remindView;
    private boolean force;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the dialog window do not close it, so the screen ends only through its
        // own buttons or back.
        setFinishOnTouchOutside(false);
        Intent intent = getIntent();
        force = intent.getBooleanExtra(RemindDialog.EXTRA_FORCE, false);
        UpgradeConfig config = AppContext.getConfig();
        if (RemindDialog.KIND_DOWNLOAD.equals(intent.getStringExtra(RemindDialog.EXTRA_KIND))) {
            UpdateResponse response = (UpdateResponse) intent.getSerializableExtra(RemindDialog.EXTRA_RESPONSE);
            // A custom view is used only when the config enables it and supplies one; a null
            // custom view falls back to the default.
            DownloadView view = config.isUseCustomDownloadView() ? config.getCustomDownloadView() : null;
            if (view == null) {
                view = new DefaultDownloadView();
            }
            setContentView(view.onCreateView(this, response));
            // onCreateView has already run, so DefaultDownloadView's callbacks find the widgets
            // they update.
            view.start(response);
            return;
        }
        RemindListener listener = RemindDialog.listener;
        if (listener == null) {
            // The process was restarted since the remind: the next check shows it again.
            finish();
            return;
        }
        // The same custom-or-default rule as for the download view applies to the remind view.
        remindView = config.isUseCustomRemindView() ? config.getCustomRemindView() : null;
        if (remindView == null) {
            remindView = new RemindView();
        }
        setContentView(remindView.attach(this, listener,
                (RemindInfo) intent.getSerializableExtra(RemindDialog.EXTRA_INFO),
                (RemindType) intent.getSerializableExtra(RemindDialog.EXTRA_TYPE), force));
    }

    @Override
    public void onBackPressed() {
        if (force) {
            return;
        }
        if (remindView != null) {
            remindView.close();
        } else {
            finish();
        }
    }
}
