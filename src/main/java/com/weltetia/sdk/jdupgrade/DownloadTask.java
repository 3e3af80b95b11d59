package com.weltetia.sdk.jdupgrade;

import com.weltetia.sdk.jdupgrade.inner.util.Downloader;

/**
 * Hands the view's package download URL, this url and a forwarding listener to Downloader.
 */
class DownloadTask implements Runnable {
    final DownloadView view;
    final String url;

    DownloadTask(DownloadView downloadView, String url) {
        this.view = downloadView;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            Downloader.download(this.view.upgradeInfo.versionInfo.url, this.url, new DownloadTaskListener(this));
        } catch (Throwable e) {
            this.view.callError(e);
            this.view.downloading = false;
        }

    }
}
