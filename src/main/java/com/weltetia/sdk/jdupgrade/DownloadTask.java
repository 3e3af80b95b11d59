package com.weltetia.sdk.jdupgrade;

import com.weltetia.sdk.jdupgrade.inner.util.Downloader;

/**
 * Hands the view's package download URL, the apkPath to save it to and a forwarding listener to
 * Downloader.
 */
class DownloadTask implements Runnable {
    final DownloadView view;
    final String apkPath;

    DownloadTask(DownloadView downloadView, String apkPath) {
        this.view = downloadView;
        this.apkPath = apkPath;
    }

    @Override
    public void run() {
        try {
            Downloader.download(this.view.upgradeInfo.versionInfo.url, this.apkPath, new DownloadTaskListener(this));
        } catch (Throwable e) {
            this.view.callError(e);
            this.view.downloading = false;
        }

    }
}
