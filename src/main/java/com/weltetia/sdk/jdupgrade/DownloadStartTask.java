/*
 * Calls the view's onDownloadStart directly on the running thread.
 */
package com.weltetia.sdk.jdupgrade;

class DownloadStartTask implements Runnable {
    final DownloadView view;

    DownloadStartTask(DownloadView downloadView) {
        this.view = downloadView;
    }

    @Override
    public void run() {
        this.view.onDownloadStart();
    }
}
