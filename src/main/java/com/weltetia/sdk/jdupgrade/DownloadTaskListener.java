/*
 * Forwards Downloader callbacks for one DownloadTask to its view's call methods. On error and
 * success the downloading flag is cleared after the view is told, and start and progress leave it
 * as it is. Progress forwards only the percentage and drops the byte counts.
 */
package com.weltetia.sdk.jdupgrade;

import com.weltetia.sdk.jdupgrade.inner.util.Downloader;

class DownloadTaskListener implements Downloader.DownloadListener {
    final DownloadTask task;

    DownloadTaskListener(DownloadTask downloadTask) {
        this.task = downloadTask;
    }

    @Override
    public void onError(Throwable throwable) {
        this.task.view.callError(throwable);
        this.task.view.downloading = false;
    }

    @Override
    public void onProgress(int progress, long downloaded, long total) {
        this.task.view.callProgress(progress);
    }

    @Override
    public void onStart() {
        this.task.view.callStart();
    }

    @Override
    public void onSuccess(String apkPath) {
        this.task.view.callSuccess(apkPath);
        this.task.view.downloading = false;
    }
}
