package com.weltetia.sdk.jdupgrade;

/**
 * Calls onDownloadSuccess with the captured url on the running thread.
 */
class DownloadSuccessTask implements Runnable {
    final DownloadView view;
    final String url;

    DownloadSuccessTask(DownloadView downloadView, String url) {
        this.view = downloadView;
        this.url = url;
    }

    @Override
    public void run() {
        this.view.onDownloadSuccess(this.url);
    }
}
