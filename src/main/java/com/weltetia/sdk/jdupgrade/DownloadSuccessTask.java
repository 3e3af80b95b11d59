package com.weltetia.sdk.jdupgrade;

/**
 * Calls onDownloadSuccess with the captured apkPath on the running thread.
 */
class DownloadSuccessTask implements Runnable {
    final DownloadView view;
    final String apkPath;

    DownloadSuccessTask(DownloadView downloadView, String apkPath) {
        this.view = downloadView;
        this.apkPath = apkPath;
    }

    @Override
    public void run() {
        this.view.onDownloadSuccess(this.apkPath);
    }
}
