/*
 * Waits for the app to reach the foreground, then posts a start notice to the view's handler and
 * unregisters itself.
 */
package com.weltetia.sdk.jdupgrade;

import com.weltetia.sdk.jdupgrade.inner.util.AppInfo;

class DownloadStartListener implements AppInfo.ForegroundListener {
    final DownloadView view;

    DownloadStartListener(DownloadView downloadView) {
        this.view = downloadView;
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onForeground() {
        this.view.handler.post(new DownloadStartPoster(this));
        AppInfo.removeListener(this);
    }
}
