package com.weltetia.sdk.jdupgrade;

/**
 * Runs on the view's handler, delivering the apkPath saved by the listener.
 */
class DownloadSuccessPoster implements Runnable {
    final DownloadSuccessListener listener;

    DownloadSuccessPoster(DownloadSuccessListener downloadSuccessListener) {
        this.listener = downloadSuccessListener;
    }

    @Override
    public void run() {
        this.listener.view.onDownloadSuccess(this.listener.apkPath);
    }
}
