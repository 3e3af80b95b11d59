/*
 * Writes log lines to a per-app file once a config is started. The Builder sets the optional app
 * id that picks the file name. start creates the log directory, stores the config in the static
 * started field and turns on all of OKLog's level flags. Every static v/d/i/w/e overload checks
 * its level flag and then calls write. write does nothing until a config is started; after that it
 * appends one formatted line per call.
 */
package com.weltetia.sdk.oklog;

import android.app.Application;
import android.util.Log;

import com.jd.logging.core.util.ApplicationHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The logging SDK's output: each call becomes a line in files/oklog/oklog.log (oklog-APPID.log
 * for a config built with an app id) of the started config's application, as "time level/tag [uuid|account]: message", followed by the stack of a
 * throwable. The level flags of OKLog are set when a config starts.
 */
public class OKLogConfig {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * The config whose file receives every line; starting another config sends all later lines to
     * its file.
     */
    private static volatile OKLogConfig started;

    private final Application application;
    /**
     * When null or empty the name stays oklog.log; only the Builder sets it.
     */
    private String appId;

    public OKLogConfig(Application application) {
        this.application = application;
    }

    public static Builder newBuilder(Application application) {
        return new Builder(application);
    }

    /** The file the lines go to. */
    public File getLogFile() {
        // An app id of abc gives files/oklog/oklog-abc.log; no id gives files/oklog/oklog.log.
        String name = appId == null || appId.isEmpty() ? "oklog.log" : "oklog-" + appId + ".log";
        return new File(new File(application.getFilesDir(), "oklog"), name);
    }

    public void start() {
        // The directory must exist before the first append, since FileOutputStream does not create
        // directories.
        getLogFile().getParentFile().mkdirs();
        started = this;
        // All five level flags become true, so every overload writes once a config is started.
        OKLog.V = OKLog.D = OKLog.I = OKLog.W = OKLog.E = true;
    }

    public static void v(String tag, String message) {
        // Each level has four forms: a message, several values joined by spaces, a message with a
        // throwable, and a throwable alone; the flag is checked before join builds any text.
        if (OKLog.V) write("V", tag, message, null);
    }

    /**
     * A call such as v(tag, "id", 5, null) writes the message id 5 null.
     */
    public static void v(String tag, Object... args) {
        if (OKLog.V) write("V", tag, join(args), null);
    }

    public static void v(String tag, String message, Throwable throwable) {
        if (OKLog.V) write("V", tag, message, throwable);
    }

    public static void v(String tag, Throwable throwable) {
        // The message part is empty and the stack trace follows the header line.
        if (OKLog.V) write("V", tag, null, throwable);
    }

    public static void d(String tag, String message) {
        if (OKLog.D) write("D", tag, message, null);
    }

    public static void d(String tag, Object... args) {
        if (OKLog.D) write("D", tag, join(args), null);
    }

    public static void d(String tag, String message, Throwable throwable) {
        if (OKLog.D) write("D", tag, message, throwable);
    }

    public static void d(String tag, Throwable throwable) {
        if (OKLog.D) write("D", tag, null, throwable);
    }

    public static void i(String tag, String message) {
        if (OKLog.I) write("I", tag, message, null);
    }

    public static void i(String tag, Object... args) {
        if (OKLog.I) write("I", tag, join(args), null);
    }

    public static void i(String tag, String message, Throwable throwable) {
        if (OKLog.I) write("I", tag, message, throwable);
    }

    public static void i(String tag, Throwable throwable) {
        if (OKLog.I) write("I", tag, null, throwable);
    }

    public static void w(String tag, String message) {
        if (OKLog.W) write("W", tag, message, null);
    }

    public static void w(String tag, Object... args) {
        if (OKLog.W) write("W", tag, join(args), null);
    }

    public static void w(String tag, String message, Throwable throwable) {
        if (OKLog.W) write("W", tag, message, throwable);
    }

    public static void w(String tag, Throwable throwable) {
        if (OKLog.W) write("W", tag, null, throwable);
    }

    public static void e(String tag, String message) {
        if (OKLog.E) write("E", tag, message, null);
    }

    public static void e(String tag, Object... args) {
        if (OKLog.E) write("E", tag, join(args), null);
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (OKLog.E) write("E", tag, message, throwable);
    }

    public static void e(String tag, Throwable throwable) {
        if (OKLog.E) write("E", tag, null, throwable);
    }

    /** Logged at debug level. */
    public static void json(String tag, String json) {
        if (OKLog.D) write("D", tag, json, null);
    }

    /**
     * Values are joined with single spaces, and null values print as null; a null array gives an
     * empty message.
     */
    private static String join(Object... args) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; args != null && i < args.length; i++) {
            text.append(i == 0 ? "" : " ").append(args[i]);
        }
        return text.toString();
    }

    /**
     * synchronized on the class, so one line at a time is appended across all threads; the file is
     * opened in append mode and closed on every call.
     */
    private static synchronized void write(String level, String tag, String message, Throwable throwable) {
        OKLogConfig config = started;
        // Calls made before start are dropped, not buffered.
        if (config == null) {
            return;
        }
        ApplicationHolder holder = ApplicationHolder.getInstance();
        // A new SimpleDateFormat is made on every call; the header holds the date and time to
        // milliseconds, level/tag, then the holder's UUID and account id in brackets.
        StringBuilder line = new StringBuilder()
                .append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()))
                .append(' ').append(level).append('/').append(tag)
                .append(" [").append(holder.getUUID()).append('|').append(holder.getAccountId()).append("]: ")
                .append(message == null ? "" : message).append('\n');
        if (throwable != null) {
            // Log.getStackTraceString includes the causes; it returns an empty string for an
            // UnknownHostException, leaving only a blank line.
            line.append(Log.getStackTraceString(throwable)).append('\n');
        }
        try {
            // The second argument true opens the file for appending, so earlier lines are kept.
            OutputStream out = new FileOutputStream(config.getLogFile(), true);
            try {
                out.write(line.toString().getBytes(UTF_8));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // A failed write goes to logcat and the line is lost; the caller never sees the error.
            Log.w("OKLog", "cannot write the log", e);
        }
    }

    /**
     * The app id only changes the name of the log file.
     */
    public static class Builder {
        private final Application application;
        private String appId;

        Builder(Application application) {
            this.application = application;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Each build makes a new config that writes nothing until start is called on it.
         */
        public OKLogConfig build() {
            OKLogConfig config = new OKLogConfig(application);
            config.appId = appId;
            return config;
        }
    }
}
