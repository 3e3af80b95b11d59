/*
 * Ties the crash pieces together. init stores the config, tracks created screens through lifecycle
 * callbacks, installs CrashCatcher and starts a single daemon upload thread. On an uncaught error,
 * onCrash builds a JSON report, writes it to disk, opens RecoverActivity with the tracked screens
 * and schedules an upload. An upload walks the stored .json files in name order, posts each one
 * and deletes it only when the server answers code "0"; a transport error stops the walk until the
 * next scheduled run. init must run before any crash or upload, since both read the config and the
 * executor.
 */
package com.weltetia.sdk.jdcrashreport;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.weltetia.sdk.jdcrashreport.recover.RecoverActivity;
import com.weltetia.sdk.jdcrashreport.recover.RecoverActivityTracker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records uncaught errors as JSON files under files/jdcrashreport, shows the recover screen for the
 * screens that were open, and uploads the stored reports to the setting (system property)
 * "jdcrashreport.url" — by default the stand-in server on this machine — the configured delay after
 * init and after each crash. A report is deleted once the server took it.
 */
public final class JdCrashReport {
    private static final String TAG = "JdCrashReport";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Created once by the first init and then reused. scheduleUpload throws a NullPointerException
     * if it is called before the executor exists.
     */
    private static ScheduledExecutorService uploader;

    private JdCrashReport() {
    }

    public static synchronized void init(JDCrashReportConfig config) {
        CrashReportHost.init(config);
        Context context = CrashReportHost.getContext();
        // Lifecycle callbacks can only be registered on an Application. With any other context no
        // screens are added here, and the recover list stays empty.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new RecoverTracking());
        }
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skips the wrapping when a CrashCatcher is already the default, so a second init does not
        // wrap the catcher in itself.
        if (!(current instanceof CrashCatcher)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashCatcher(current));
        }
        if (uploader == null) {
            uploader = Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "crash-report-upload");
                // A daemon thread, so a pending upload does not keep the VM from exiting.
                thread.setDaemon(true);
                return thread;
            });
        }
        // Sends reports left by earlier runs once the configured delay has passed.
        scheduleUpload();
    }

    private static String reportUrl() {
        return System.getProperty("jdcrashreport.url", "http://127.0.0.1:8089/crash/upload");
    }

    static void onCrash(Thread thread, Throwable error) throws IOException, JSONException {
        // The screen list is read before storing, and the recover screen opens only after store
        // returns. If storing throws, CrashCatcher catches the error, and neither the recover
        // screen nor the upload follows.
        ArrayList<Intent> screens = RecoverActivityTracker.getInstance().getRecoverIntents();
        store(report(thread, error, screens));
        // With no tracked screens, the recover screen is skipped entirely.
        if (!screens.isEmpty()) {
            RecoverActivity.start(CrashReportHost.getContext(), screens);
        }
        // If the process ends before the delay runs out, the stored file is picked up by the
        // upload that the next init schedules.
        scheduleUpload();
    }

    private static File dir() {
        return new File(CrashReportHost.getContext().getFilesDir(), "jdcrashreport");
    }

    /**
     * The stack, then the error's text, is cut from its end so that the report stays within the size limit.
     */
    private static byte[] report(Thread thread, Throwable error, ArrayList<Intent> screens) throws JSONException {
        JDCrashReportConfig config = CrashReportHost.getConfig();
        Context context = CrashReportHost.getContext();
        JSONObject report = new JSONObject();
        report.put("appId", config.getAppId());
        report.put("time", System.currentTimeMillis());
        report.put("thread", thread.getName());
        // String.valueOf gives the throwable's toString, that is, its class name and message.
        String message = String.valueOf(error);
        report.put("error", message);
        // A failure to read package info is only logged. The report then lacks versionName and
        // versionCode but is still stored.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            report.put("versionName", info.versionName);
            report.put("versionCode", info.versionCode);
        } catch (Exception e) {
            Log.w(TAG, "no package info", e);
        }
        report.put("brand", Build.BRAND);
        report.put("model", Build.MODEL);
        report.put("osVersion", Build.VERSION.RELEASE);
        JSONArray names = new JSONArray();
        for (Intent screen : screens) {
            // An intent without a component is recorded by its whole toString.
            names.put(screen.getComponent() == null ? String.valueOf(screen) : screen.getComponent().getClassName());
        }
        report.put("screens", names);
        String stack = Log.getStackTraceString(error);
        report.put("stack", stack);
        byte[] bytes = report.toString().getBytes(UTF_8);
        // over is the number of bytes past the limit. For example, a 32000-byte report with the
        // default 30 KB limit gives 32000 - 30720 = 1280, so 1280 characters are cut from the end
        // of the stack.
        int over = bytes.length - config.getReportSizeLimit() * 1024;
        // A character may take more than one byte once escaped or encoded: cut until it fits.
        while (over > 0 && !(stack.isEmpty() && message.isEmpty())) {
            // The error text is cut only once the stack is empty; the stack cut below then changes
            // nothing.
            if (stack.isEmpty()) {
                message = message.substring(0, Math.max(0, message.length() - over));
            }
            stack = stack.substring(0, Math.max(0, stack.length() - over));
            // put replaces the earlier values under the same keys, so the rebuilt text reflects
            // both cuts.
            report.put("error", message);
            report.put("stack", stack);
            bytes = report.toString().getBytes(UTF_8);
            over = bytes.length - config.getReportSizeLimit() * 1024;
        }
        // The loop also ends when both strings are empty, so the result can still exceed the limit
        // when the other fields alone do.
        return bytes;
    }

    /**
     * Synchronized on the class, so when two threads crash at once their files are written one
     * after the other.
     */
    private static synchronized void store(byte[] report) throws IOException {
        File dir = dir();
        dir.mkdirs();
        // Adding nanoTime keeps the names distinct for reports stored in the same millisecond. The
        // millisecond prefix puts earlier reports first in uploadStored's name sort.
        String name = System.currentTimeMillis() + "-" + System.nanoTime();
        File part = new File(dir, name + ".part");
        OutputStream out = new FileOutputStream(part);
        try {
            out.write(report);
        } finally {
            out.close();
        }
        // Renamed when complete, so an upload never reads half a report.
        if (!part.renameTo(new File(dir, name + ".json"))) {
            throw new IOException("cannot store the report " + name);
        }
    }

    private static synchronized void scheduleUpload() {
        // Each call adds another one-shot run. The runs queue on the single upload thread, so two
        // walks never overlap.
        uploader.schedule(JdCrashReport::uploadStored, CrashReportHost.getConfig().getReportDelay(), TimeUnit.SECONDS);
    }

    private static void uploadStored() {
        // Only completed reports match, so .part files left by an interrupted store are never
        // sent.
        File[] files = dir().listFiles((parent, name) -> name.endsWith(".json"));
        // listFiles returns null when the directory does not exist yet, which is the case before
        // the first report is stored.
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            try {
                // A false answer keeps the file and moves on to the next one.
                if (upload(readAll(file))) {
                    file.delete();
                }
            } catch (IOException e) {
                Log.w(TAG, "upload failed, kept for later: " + file.getName(), e);
                // Stops on the first transport or answer error. An unreachable server then costs
                // one timeout per run, not one per file, and the remaining files wait for the next
                // run.
                return;
            }
        }
    }

    private static boolean upload(byte[] report) throws IOException {
        // The URL is read again on every post, so a change to the system property applies to the
        // next post.
        HttpURLConnection connection = (HttpURLConnection) new URL(reportUrl()).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(report);
            out.close();
            // Any status other than 200 becomes an IOException, which makes uploadStored stop and
            // keep the remaining files.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("crash upload answered " + connection.getResponseCode());
            }
            String answer = new String(readAll(connection.getInputStream()), UTF_8);
            // A missing or different code is not "0", so the report is kept for a later run.
            return "0".equals(new JSONObject(answer).optString("code"));
        } catch (JSONException e) {
            throw new IOException("crash upload answer is no JSON", e);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(File file) throws IOException {
        return readAll(new FileInputStream(file));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop. The stream is closed
            // in every case, including after a read error.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Keeps the recover list to the screens that are open. */
    private static final class RecoverTracking implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // shouldIgnore filters a screen out before it is added.
            if (!RecoverActivityTracker.getInstance().shouldIgnore(activity)) {
                RecoverActivityTracker.getInstance().addActivity(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removed on destroy, so the recover list holds only the screens still alive when the
            // crash happens.
            RecoverActivityTracker.getInstance().removeActivity(activity);
        }
    }
}
