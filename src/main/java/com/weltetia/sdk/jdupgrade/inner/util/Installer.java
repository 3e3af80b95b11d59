/*
 * Keeps each version's package at one predictable path under the app's files directory and starts
 * the install from there. The download and the check for an existing package also use getApkPath,
 * so all of them agree on the file. install checks the permission to install packages on Android O
 * and later. It then builds a content URI through UpgradeFileProvider on Android N and later, or a
 * file URI before that.
 */
package com.weltetia.sdk.jdupgrade.inner.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.weltetia.sdk.jdupgrade.inner.AppContext;
import com.weltetia.sdk.jdupgrade.inner.model.VersionInfo;

import java.io.File;

/**
 * Where a version's package is downloaded to, and handing it to the system installer.
 */
public final class Installer {
    private Installer() {
    }

    public static String getApkPath(VersionInfo versionInfo) {
        File dir = new File(AppContext.getContext().getFilesDir(), "upgrade");
        // Version 2.1 with build 205 goes to files/upgrade/2.1_205.apk, so each build has its own
        // file.
        return new File(dir, versionInfo.version + "_" + versionInfo.build + ".apk").getPath();
    }

    /**
     * Opens the installer for the package; on Android O and later, while the app may not install
     * packages, the screen where the user allows it comes instead. The installer looks the same
     * for a gray or common remind and for a forced upgrade, so the two flags change nothing here.
     */
    public static void install(String apkPath, boolean remindCommon, boolean force) {
        Context context = AppContext.getContext();
        // Without the permission the user goes to the settings screen and the install does not
        // start; it runs only when install is called again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
            Intent settings = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
            context.startActivity(settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        File apk = new File(apkPath);
        // From Android N a file URI passed to another app throws FileUriExposedException, hence
        // the provider; the authority must match the provider's manifest entry.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? UpgradeFileProvider.getUriForFile(context, context.getPackageName() + ".upgrade.provider", apk)
                : Uri.fromFile(apk);
        // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI; NEW_TASK allows
        // the start from the application context.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
