/*
 * Calls the view's onDownloadProgress with the captured value on the running thread, with no
 * foreground wait.
 */
package com.weltetia.sdk.jdupgrade;

class DownloadProgressTask implements Runnable {
    final DownloadView view;
    final int progress;

    DownloadProgressTask(DownloadView downloadView, int progress) {
        this.view = downloadView;
        this.progress = progress;
    }

    @Override
    public void run() {
        this.view.onDownloadProgress(this.progress);
    }
}
