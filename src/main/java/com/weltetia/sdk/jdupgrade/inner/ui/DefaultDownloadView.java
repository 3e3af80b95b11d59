/*
 * Fills the download screen of a forced upgrade and mirrors the download state on it. onCreateView
 * must run before the state callbacks, because it finds the progress bar, text and retry button
 * that they update and keeps the activity that onDownloadSuccess finishes. The retry button calls
 * start again with the same response. A finished download closes the screen and starts a new
 * check, which finds the intact package and offers the install.
 */
package com.weltetia.sdk.jdupgrade.inner.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weltetia.sdk.jdupgrade.DownloadView;
import com.weltetia.sdk.jdupgrade.R;
import com.weltetia.sdk.jdupgrade.inner.model.UpdateResponse;
import com.weltetia.sdk.jdupgrade.inner.task.UpgradeManager;

/**
 * The download dialog (upgrade_download_dialog_layout): the progress bar, "downloading" or
 * "failed" with a retry button. When the package is here the dialog closes and a new check offers
 * the install.
 */
public class DefaultDownloadView extends DownloadView {
    private Activity activity;
    private ProgressBar progress;
    private TextView description;
    private View retry;

    @Override
    public View onCreateView(Activity activity, final UpdateResponse response) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.upgrade_download_dialog_layout, null);
        progress = view.findViewById(R.id.download_process);
        description = view.findViewById(R.id.upgrade_description);
        retry = view.findViewById(R.id.upgrade_retry);
        retry.setOnClickListener(v -> start(response));
        View close = view.findViewById(R.id.upgrade_close);
        close.setOnClickListener(v -> activity.finish());
        // A forced upgrade hides close, so the user can only wait or retry.
        close.setVisibility(response.isForce() ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    protected void onDownloadStart() {
        // A retry starts from an empty bar with the retry button hidden again.
        progress.setProgress(0);
        description.setText(R.string.upgrade_downloading);
        retry.setVisibility(View.GONE);
    }

    @Override
    protected void onDownloadProgress(int percent) {
        progress.setProgress(percent);
    }

    @Override
    protected void onDownloadSuccess(String apkPath) {
        // The screen closes first, then a fresh check runs; the downloaded package now leads it to
        // the install remind.
        activity.finish();
        UpgradeManager.start(true, null);
    }

    @Override
    protected void onDownloadError(Throwable error) {
        description.setText(R.string.upgrade_download_fail);
        retry.setVisibility(View.VISIBLE);
    }
}
