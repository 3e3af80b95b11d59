package com.weltetia.sdk.jdupgrade;

import com.weltetia.sdk.jdupgrade.inner.util.AppInfo;

/**
 * Holds the apkPath until the app is in the foreground. Background events are ignored.
 */
class DownloadSuccessListener implements AppInfo.ForegroundListener {
    final DownloadView view;
    final String apkPath;

    DownloadSuccessListener(DownloadView downloadView, String apkPath) {
        this.view = downloadView;
        this.apkPath = apkPath;
    }

    @Override
    public void onBackground() {
    }

    /**
     * Posts once to the view's handler and unregisters itself.
     */
    @Override
    public void onForeground() {
        this.view.handler.post(new DownloadSuccessPoster(this));
        AppInfo.removeListener(this);
    }
}
