/*
 * Runs the background download of an optional upgrade as a started service. start packs the
 * VersionInfo into the intent. onStartCommand takes it out and runs Downloader.download on a new
 * thread into the version's Installer path, with an inner Listener that turns download events into
 * one updating notification. The downloading flag is set before the thread starts and cleared on
 * success or error, so a second start during a download does nothing. On success the notification
 * goes, the service stops and a new check begins; on error a failure notification remains.
 */
package com.weltetia.sdk.jdupgrade.inner.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.weltetia.sdk.jdupgrade.R;
import com.weltetia.sdk.jdupgrade.inner.AppContext;
import com.weltetia.sdk.jdupgrade.inner.model.VersionInfo;
import com.weltetia.sdk.jdupgrade.inner.task.UpgradeManager;
import com.weltetia.sdk.jdupgrade.inner.util.Downloader;
import com.weltetia.sdk.jdupgrade.inner.util.Installer;
import com.weltetia.sdk.jdupgrade.inner.util.Logger;

/**
 * Downloads an optional upgrade's package in the background, with its progress in a
 * notification. When the package is here a new check offers the install; a failure stays in the
 * notification.
 */
public class DownloadService extends Service {
    private static final String EXTRA_VERSION = "upgrade_version";
    private static final String CHANNEL = "jd_upgrade";
    /**
     * Every state uses the same id, so each notify replaces the previous notification instead of
     * adding one.
     */
    private static final int NOTIFICATION_ID = 0x75706772;

    /**
     * The download thread's callbacks write this flag and onStartCommand reads it on the main
     * thread, hence volatile.
     */
    private volatile boolean downloading;

    /**
     * common (a remind to all users or to a gray group) does not change the download.
     */
    public static void start(VersionInfo versionInfo, boolean common) {
        Context context = AppContext.getContext();
        context.startService(new Intent(context, DownloadService.class).putExtra(EXTRA_VERSION, versionInfo));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final VersionInfo version = intent == null ? null : (VersionInfo) intent.getSerializableExtra(EXTRA_VERSION);
        // A null intent, a missing version, or a start while a download runs is ignored;
        // START_NOT_STICKY asks the system not to recreate the service if its process is killed.
        if (version == null || downloading) {
            return START_NOT_STICKY;
        }
        downloading = true;
        new Thread(() -> Downloader.download(version.url, Installer.getApkPath(version), new Listener()), "upgrade-service-download").start();
        return START_NOT_STICKY;
    }

    private void notifyState(int textId, int percent) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a notification needs a channel; creating one with an existing id does
            // not add a second channel, so this runs on every update.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.upgrade_downloading), NotificationManager.IMPORTANCE_LOW));
        }
        // setOnlyAlertOnce keeps the frequent progress updates from sounding or vibrating again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(getString(textId))
                .setOnlyAlertOnce(true);
        // A negative percent, as the failure passes, gives a plain notification with no bar that
        // the user can swipe away; otherwise the bar shows the percent out of 100 and the
        // notification is ongoing.
        if (percent >= 0) {
            builder.setProgress(100, percent, false).setOngoing(true);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private class Listener implements Downloader.DownloadListener {
        @Override
        public void onStart() {
            notifyState(R.string.upgrade_downloading, 0);
        }

        @Override
        public void onProgress(int progress, long downloaded, long total) {
            // Downloader calls this only when the whole percent changes, so there are at most 101
            // updates (0 to 100); with an unknown length it stays at 0.
            notifyState(R.string.upgrade_downloading, progress);
        }

        @Override
        public void onSuccess(String path) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
            // Clearing the flag lets a later start run a new download.
            downloading = false;
            stopSelf();
            UpgradeManager.start(true, null);
        }

        @Override
        public void onError(Throwable throwable) {
            Logger.error("DownloadService", throwable);
            notifyState(R.string.upgrade_download_fail, -1);
            downloading = false;
            stopSelf();
        }
    }
}
