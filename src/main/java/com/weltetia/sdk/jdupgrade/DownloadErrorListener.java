/*
 * Waits until AppInfo reports the app in the foreground, then posts the stored error to the view's
 * handler and unregisters itself. Background events do nothing.
 */
package com.weltetia.sdk.jdupgrade;

import com.weltetia.sdk.jdupgrade.inner.util.AppInfo;

class DownloadErrorListener implements AppInfo.ForegroundListener {
    final DownloadView view;
    final Throwable error;

    DownloadErrorListener(DownloadView downloadView, Throwable throwable) {
        this.view = downloadView;
        this.error = throwable;
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onForeground() {
        this.view.handler.post(new DownloadErrorPoster(this));
        AppInfo.removeListener(this);
    }
}
