/*
 * Turns a checked upgrade response into the chain's next step. execute calls the base execute
 * first and then reads the inherited response. It tells the callback whether a version is offered,
 * stores the chosen node in the field that next() returns, and switches the chain to the main
 * thread. Leaving that field null ends the chain. The choice depends on Tracker preferences for
 * rejected versions and per-version remind counts, and on the Installer path, which shows whether
 * a package is already downloaded.
 */
package com.weltetia.sdk.jdupgrade.inner.task;

import com.weltetia.sdk.jdupgrade.UpgradeCallback;
import com.weltetia.sdk.jdupgrade.inner.AppContext;
import com.weltetia.sdk.jdupgrade.inner.model.VersionInfo;
import com.weltetia.sdk.jdupgrade.inner.util.HashUtils;
import com.weltetia.sdk.jdupgrade.inner.util.Installer;
import com.weltetia.sdk.jdupgrade.inner.util.Logger;
import com.weltetia.sdk.jdupgrade.inner.util.NetworkChecker;
import com.weltetia.sdk.jdupgrade.inner.util.Tracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decides what follows the check: nothing (no valid newer version, or one the user turned down,
 * or reminded of often enough), the install remind when the package is already downloaded and
 * intact, a download under Wi-Fi, or else the upgrade remind. Tells the callback first.
 */
class UpgradeDispatchTask extends TaskNode {
    /**
     * Stays null unless execute picks a step, so the chain stops after this node when nothing is
     * offered or the remind limit is reached.
     */
    private TaskNode next;

    UpgradeDispatchTask() {
        super("UpgradeDispatchTask");
    }

    @Override
    public TaskNode next() {
        return next;
    }

    @Override
    void execute(Task task) {
        super.execute(task);
        VersionInfo version = response.isValid() ? response.versionInfo : null;
        // A version is offered only if the response is valid, its build is above the installed
        // version code, and either the upgrade is forced or the user has not rejected this exact
        // version; a forced upgrade overrides a rejection.
        boolean offered = version != null && isNewer(version) && (response.isForce() || !isRejected(version));
        UpgradeCallback callback = ((TaskChain) task).getCallback();
        if (callback != null) {
            // The callback hears the result before any remind or download starts, and gets the
            // version name only when one is offered.
            callback.onCheckResult(offered, offered ? version.version : null);
        }
        if (!offered) {
            Logger.info("Upgrade", "no version to offer: " + response.code + " " + response.msg);
            return;
        }

        File apk = new File(Installer.getApkPath(version));
        if (isDownloaded(apk, version)) {
            // The install remind reuses the remind slot of the response, so the following task
            // shows installRemindInfo instead of the upgrade text.
            response.remindInfo = response.installRemindInfo;
            next = new InstallRemindTask(apk.getPath());
            // Every branch that picks a next node also sets MAIN, so that node runs on the main
            // thread.
            task.setThreadMode(ThreadMode.MAIN);
        } else if (NetworkChecker.isWifi() && AppContext.autoDownloadUnderWifi()) {
            next = new PackageDownloadTask();
            task.setThreadMode(ThreadMode.MAIN);
        } else {
            // Counts are kept per version name followed directly by build, e.g. version 2.1 build
            // 205 uses the key REMIND_TIMES_2.1205.
            String timesKey = "REMIND_TIMES_" + version.version + version.build;
            int times = Integer.parseInt(Tracker.getString(timesKey, "0"));
            // With maxTimes 3 the remind shows at counts 0, 1 and 2 and stays hidden from the
            // fourth check on; a forced upgrade shows every time but is still counted.
            if (response.isForce() || times < response.remindInfo.maxTimes) {
                Tracker.putString(timesKey, String.valueOf(times + 1));
                next = new RemindTask();
                task.setThreadMode(ThreadMode.MAIN);
            }
        }
    }

    private static boolean isNewer(VersionInfo version) {
        try {
            // A build that is not a whole number is never treated as newer, so nothing is offered.
            return Integer.parseInt(version.build) > AppContext.getVersionCode();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean isRejected(VersionInfo version) {
        // The stored rejection is the version name followed directly by the build, so it matches
        // only that one version and build.
        return Tracker.getString("USER_REJECT_VERSION", "").equals(version.version + "" + version.build);
    }

    /**
     * The file must have the offered size and checksum; a file that has not is removed.
     */
    private static boolean isDownloaded(File apk, VersionInfo version) {
        if (!apk.isFile()) {
            return false;
        }
        boolean intact = false;
        try {
            // The size is compared as text with the server's size string; the MD5 is computed only
            // when the size matches, and hex case is ignored.
            intact = String.valueOf(apk.length()).equals(version.size)
                    && HashUtils.md5(readAll(apk)).equalsIgnoreCase(version.checksum);
        } catch (IOException e) {
            Logger.error("Upgrade", e);
        }
        if (!intact) {
            // A mismatch, or a read error, removes the file, so the next download writes to an
            // empty path.
            apk.delete();
        }
        return intact;
    }

    private static byte[] readAll(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int done = 0;
            while (done < bytes.length) {
                // read may return fewer bytes than asked, so the loop continues until the array is
                // full; end of stream before that means fewer bytes arrived than length()
                // reported.
                int n = in.read(bytes, done, bytes.length - done);
                if (n < 0) {
                    throw new IOException("short read: " + file);
                }
                done += n;
            }
        } finally {
            in.close();
        }
        return bytes;
    }
}
