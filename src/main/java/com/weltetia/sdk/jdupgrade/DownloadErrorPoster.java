/*
 * Runs on the view's handler and passes the error held by its DownloadErrorListener to
 * onDownloadError.
 */
package com.weltetia.sdk.jdupgrade;

class DownloadErrorPoster implements Runnable {
    final DownloadErrorListener listener;

    DownloadErrorPoster(DownloadErrorListener downloadErrorListener) {
        this.listener = downloadErrorListener;
    }

    @Override
    public void run() {
        this.listener.view.onDownloadError(this.listener.error);
    }
}
