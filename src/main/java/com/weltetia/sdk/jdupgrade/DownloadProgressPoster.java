/*
 * Runs on the view's handler and passes the progress value held by its DownloadProgressListener to
 * onDownloadProgress.
 */
package com.weltetia.sdk.jdupgrade;

class DownloadProgressPoster implements Runnable {
    final DownloadProgressListener listener;

    DownloadProgressPoster(DownloadProgressListener downloadProgressListener) {
        this.listener = downloadProgressListener;
    }

    @Override
    public void run() {
        this.listener.view.onDownloadProgress(this.listener.progress);
    }
}
