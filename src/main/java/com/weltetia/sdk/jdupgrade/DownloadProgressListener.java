/*
 * Waits until AppInfo reports the app in the foreground, then posts the stored progress value to
 * the view's handler and unregisters itself.
 */
package com.weltetia.sdk.jdupgrade;

import com.weltetia.sdk.jdupgrade.inner.util.AppInfo;

class DownloadProgressListener implements AppInfo.ForegroundListener {
    final DownloadView view;
    final int progress;

    DownloadProgressListener(DownloadView downloadView, int progress) {
        this.view = downloadView;
        this.progress = progress;
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onForeground() {
        this.view.handler.post(new DownloadProgressPoster(this));
        AppInfo.removeListener(this);
    }
}
