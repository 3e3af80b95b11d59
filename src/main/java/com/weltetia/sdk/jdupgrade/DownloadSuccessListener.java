package com.weltetia.sdk.jdupgrade;

import com.weltetia.sdk.jdupgrade.inner.util.AppInfo;

/**
 * Holds the url until the app is in the foreground. Background events are ignored.
 */
class DownloadSuccessListener implements AppInfo.ForegroundListener {
    final DownloadView view;
    final String url;

    DownloadSuccessListener(DownloadView downloadView, String url) {
        this.view = downloadView;
        this.url = url;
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
