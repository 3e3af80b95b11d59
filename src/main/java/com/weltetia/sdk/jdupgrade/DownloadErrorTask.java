/*
 * Calls the view's onDownloadError with the captured error on the running thread, with no
 * foreground wait.
 */
package com.weltetia.sdk.jdupgrade;

class DownloadErrorTask implements Runnable {
    final DownloadView view;
    final Throwable error;

    DownloadErrorTask(DownloadView downloadView, Throwable throwable) {
        this.view = downloadView;
        this.error = throwable;
    }

    @Override
    public void run() {
        this.view.onDownloadError(this.error);
    }
}
