/*
 * Provides the SDK's storage folder, "Sentry" under the app's external files directory, and
 * subfolders inside it, creating them on demand.
 */
package com.jd.sentry.storage;

import com.jd.sentry.Sentry;

import java.io.File;

public class SentryDir {
    public final static String TAG = "a";

    private static SentryDir instance;
    private File dir;

    /*
     * 单例
     */
    public static synchronized SentryDir getInstance() {
        if (instance == null) {
            instance = new SentryDir();
        }
        return instance;
    }

    private SentryDir() {
        dir = createDir("Sentry");
    }

    /**
     * 在应用的外部文件目录下创建指定名称的文件夹
     */
    private File createDir(String sentryDirName) {
        // getExternalFilesDir returns null when external storage is unavailable; the null is kept,
        // and getDir then throws.
        File dir = Sentry.getUserContext().getExternalFilesDir(sentryDirName);
        if (dir != null && (!dir.exists() || !dir.isDirectory())) {
            dir.mkdirs();
        }
        return dir;
    }

    public File getDir(String childName) {
        if (dir == null || (!dir.exists()) || !dir.isDirectory()) {
            throw new IllegalStateException("Sentry Dir is not found!");
        }
        // For example, getDir("logs") gives the logs folder inside Sentry, which is created if it
        // is absent.
        File childDir = new File(dir, childName);
        if (childDir != null && (!childDir.exists() || !childDir.isDirectory())) {
            childDir.mkdirs();
        }
        return childDir;
    }
}
