/*
 * The base class for the content of the forced-upgrade download dialog. start records the
 * response, marks a download as running and hands the work to a DownloadTask thread, which reports
 * back through the package-private call* methods. Each call* method either posts the event as a
 * task to the main-thread handler right away or, while the app is in the background, registers a
 * listener with AppInfo that carries the same event.
 */
package com.weltetia.sdk.jdupgrade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.weltetia.sdk.jdupgrade.inner.model.UpdateResponse;
import com.weltetia.sdk.jdupgrade.inner.util.AppInfo;
import com.weltetia.sdk.jdupgrade.inner.util.Installer;

/**
 * The content of the download dialog of a forced upgrade. start runs the download on its own
 * thread; the on* methods run on the main thread, and only while the app is in the foreground (an
 * event from the background waits for the next foreground). Subclasses need a public no-argument
 * constructor.
 */
public abstract class DownloadView {
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Both fields are volatile, so the download thread and the main thread see the same response
     * and the same running flag.
     */
    volatile UpdateResponse upgradeInfo;
    volatile boolean downloading;

    public DownloadView() {
    }

    public abstract View onCreateView(Activity activity, UpdateResponse response);

    /**
     * Downloads the response's package to its place; does nothing while a download of this view
     * runs.
     */
    public final void start(UpdateResponse response) {
        if (downloading) {
            return;
        }
        upgradeInfo = response;
        downloading = true;
        // The view passes itself to the task, which reports back through the call* methods below.
        new Thread(new DownloadTask(this, Installer.getApkPath(response.versionInfo)), "upgrade-download").start();
    }

    void callStart() {
        // Foreground is tested when the event is raised; the posted task runs later on the main
        // looper.
        if (AppInfo.isForeground()) {
            handler.post(new DownloadStartTask(this));
        } else {
            AppInfo.addListener(new DownloadStartListener(this));
        }
    }

    void callProgress(int progress) {
        if (AppInfo.isForeground()) {
            handler.post(new DownloadProgressTask(this, progress));
        } else {
            AppInfo.addListener(new DownloadProgressListener(this, progress));
        }
    }

    void callSuccess(String apkPath) {
        if (AppInfo.isForeground()) {
            handler.post(new DownloadSuccessTask(this, apkPath));
        } else {
            AppInfo.addListener(new DownloadSuccessListener(this, apkPath));
        }
    }

    void callError(Throwable error) {
        if (AppInfo.isForeground()) {
            handler.post(new DownloadErrorTask(this, error));
        } else {
            AppInfo.addListener(new DownloadErrorListener(this, error));
        }
    }

    protected abstract void onDownloadStart();

    /** Percent, 0 to 100. */
    protected abstract void onDownloadProgress(int progress);

    protected abstract void onDownloadSuccess(String apkPath);

    protected abstract void onDownloadError(Throwable error);
}
