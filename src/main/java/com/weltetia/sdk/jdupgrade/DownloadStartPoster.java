/*
 * Runs on the view's handler and calls onDownloadStart on the view held by its listener.
 */
package com.weltetia.sdk.jdupgrade;

class DownloadStartPoster implements Runnable {
    final DownloadStartListener listener;

    DownloadStartPoster(DownloadStartListener downloadStartListener) {
        this.listener = downloadStartListener;
    }

    @Override
    public void run() {
        this.listener.view.onDownloadStart();
    }
}
