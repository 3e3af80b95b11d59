/*
 * Static process-wide helpers around the running app. It records foreground state and notifies
 * registered ForegroundListeners on each real change, keeps weak references to tracked activities
 * for exit(), and lazily caches the package name, version name, version code and the PackageInfo
 * the version getters share. It also turns the launcher icon into a Bitmap, reads the channel from
 * manifest meta-data, and reads the process name from /proc to tell whether the caller runs in the
 * main process. exit() finishes live tracked activities, stops this process's running services,
 * then kills the process.
 */
package com.weltetia.sdk.jdupgrade.inner.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;

import com.weltetia.sdk.jdupgrade.inner.AppContext;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class AppInfo {
    /**
     * Added to and removed from without locking; ResumeListener removes itself from inside
     * onForeground.
     */
    private static List<ForegroundListener> listeners = new ArrayList<>();
    /**
     * Weak references let a tracked activity be garbage collected; exit skips entries already
     * cleared.
     */
    private static List<WeakReference<Activity>> activities = new ArrayList<>();
    /**
     * Starts false and changes only through setForeground, so isForeground is false until the
     * first setForeground(true).
     */
    private static boolean foreground;
    private static String packageName;
    private static String versionName;
    /**
     * -1 marks the code as not yet read, so getVersionCode keeps retrying the lookup while it
     * stays -1.
     */
    private static int versionCode = -1;
    /**
     * Whichever version getter loads this first lets the other skip the PackageManager call.
     */
    private static PackageInfo packageInfo;


    /**
     * Uses the packageName field, which only getPackageName fills, so call that first. Returns
     * null for other drawable types or when the package is not found.
     */
    public static synchronized Bitmap getAppIcon() {
        Bitmap bitmap = null;

        PackageManager pm = AppContext.getContext().getPackageManager();
        try {
            Drawable dr = pm.getApplicationIcon(packageName);
            if (dr instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) dr).getBitmap();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && dr instanceof AdaptiveIconDrawable) {
                Drawable[] drs = new Drawable[2];
                drs[0] = ((AdaptiveIconDrawable) dr).getBackground();
                drs[1] = ((AdaptiveIconDrawable) dr).getForeground();

                LayerDrawable layerDrawable = new LayerDrawable(drs);

                int width = layerDrawable.getIntrinsicWidth();
                int height = layerDrawable.getIntrinsicHeight();

                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);
                // Bounds match the canvas so the layers fill the whole bitmap.
                layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                layerDrawable.draw(canvas);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    static void trackActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public static void addListener(ForegroundListener listener) {
        listeners.add(listener);
    }

    static void setForeground(boolean flag) {
        // Repeated values do nothing, so listeners hear only transitions; for example true, true,
        // false calls onForeground once and onBackground once.
        if (foreground == flag) {
            return;
        }
        foreground = flag;
        // 遍历副本，监听器可能在回调中移除自己
        if (flag) {
            for (ForegroundListener fl : new ArrayList<>(listeners)) {
                // An exception from one listener is logged and the loop goes on to the rest.
                try {
                    fl.onForeground();
                } catch (Exception e) {
                    Logger.error("Listener threw exception!", e);
                }
            }
        } else {
            for (ForegroundListener fl : new ArrayList<>(listeners)) {
                try {
                    fl.onBackground();
                } catch (Exception e) {
                    Logger.error("Listener threw exception!", e);
                }
            }
        }
    }

    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        }
        String processName = getProcessName();
        // Main process only when the process name equals the package name; for example "app.pkg"
        // matches while "app.pkg:remote" does not.
        if (!TextUtils.isEmpty(processName) && TextUtils.equals(processName, context.getPackageName())) {
            return true;
        }
        return false;
    }

    public static Context getAppContext(Context context) {
        if (context == null) {
            return null;
        }
        // An Application is returned as is; otherwise its application context, falling back to the
        // given context when that is null.
        if (context instanceof Application) {
            return context;
        }
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            return context;
        }
        return appContext;
    }

    public static synchronized String getVersionName() {
        // A null or empty cached name counts as not cached, so it is taken again from packageInfo
        // on the next call.
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }

        if (packageInfo != null) {
            versionName = packageInfo.versionName;
            return versionName;
        }

        try {
            packageInfo = AppContext.getContext().getPackageManager().getPackageInfo(
                    AppContext.getContext().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            // On failure the error is logged, packageInfo stays unset so the next call retries,
            // and versionName is returned unchanged.
            Logger.error("VersionInfo", e);
        }

        return versionName;
    }

    public static void removeListener(ForegroundListener listener) {
        listeners.remove(listener);
    }

    public static synchronized int getVersionCode() {
        if (versionCode != -1) {
            return versionCode;
        }

        if (packageInfo != null) {
            versionCode = packageInfo.versionCode;
            return versionCode;
        }

        try {
            packageInfo = AppContext.getContext().getPackageManager().getPackageInfo(
                    AppContext.getContext().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            // On failure the error is logged and -1 is returned.
            Logger.error("VersionInfo", e);
        }

        return versionCode;
    }

    public static synchronized String getPackageName() {
        // The context's package name is cached after the first non-empty read.
        if (TextUtils.isEmpty(packageName)) {
            packageName = AppContext.getContext().getPackageName();
        }
        return packageName;
    }

    /**
     * 获取渠道号
     */
    public static synchronized String getChannel() {
        String channel = "default";
        try {
            PackageManager packageManager = AppContext.getContext().getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle throws inside the try and falls back to "default"; a
            // bundle without the "channel" key makes getString return null.
            channel = appInfo.metaData.getString("channel");
        } catch (Exception e) {
            channel = "default";
        }
        return channel;
    }

    public static void exit() {
        for (WeakReference<Activity> reference : activities) {
            // Already collected or finishing activities are skipped.
            if (reference.get() != null && !reference.get().isFinishing()) {
                reference.get().finish();
            }
        }
        // Activities finish and services stop before the process is killed.
        activities.clear();
        stopServices();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static boolean isForeground() {
        return foreground;
    }

    /**
     * 获取当前进程名
     *
     * @return 进程名
     */
    public static String getProcessName() {
        // Reads /proc/<pid>/cmdline, whose first line holds the process name; trim also strips the
        // trailing NUL characters the file pads it with.
        int p = android.os.Process.myPid();
		String result = "";
		BufferedReader in = null;
		try {
			in = new BufferedReader(new FileReader("/proc/" + p + "/cmdline"));
			result = in.readLine();
			if (!TextUtils.isEmpty(result)) {
				result = result.trim();
			}
		} catch (Throwable e) {
			// Any read failure is logged and result stays ""; an empty file makes readLine return
			// null, which isMainProcess treats as empty.
			Logger.error("App", e);
		} finally {
			if (in != null) {
				try {
					in.close();
                } catch (IOException e) {
                    Logger.error("App", e);
                }
            }
        }
        return result;
    }

    private static void stopServices() {
        try {
            ActivityManager activityManager = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            String processName = getProcessName();
            // Integer.MAX_VALUE requests every running service the system reports; only those
            // whose process name equals this process's are stopped, and any failure is ignored.
            List<ActivityManager.RunningServiceInfo> serviceInfoList = activityManager.getRunningServices(Integer.MAX_VALUE);
            for (ActivityManager.RunningServiceInfo serviceInfo : serviceInfoList) {
                if (serviceInfo.process != null && serviceInfo.process.equals(processName)) {
                    Intent intent = new Intent();
                    intent.setComponent(serviceInfo.service);
                    AppContext.getContext().stopService(intent);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Called by setForeground on each transition, on the thread that calls it.
     */
    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }
}
