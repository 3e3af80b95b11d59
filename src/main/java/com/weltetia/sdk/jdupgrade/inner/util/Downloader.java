/*
 * Wraps HttpURLConnection for the SDK's two requests. post sends one form-encoded request to the
 * check address and returns the body text or null; it never throws. download streams into a
 * temporary .part file and reports the start, each percent change and the end to a
 * DownloadListener on the calling thread. It renames the .part file into place only after the byte
 * count matches; any failure deletes it and ends in onError. Both methods use the same connect and
 * read timeouts and always disconnect.
 */
package com.weltetia.sdk.jdupgrade.inner.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * The SDK's HTTP: the upgrade check and the package download. The check's address is the setting
 * (system property) "jdupgrade.url", by default the stand-in server on this machine.
 */
public final class Downloader {
    /**
     * The timeout applies to connecting and to each read separately, so a slow but steady download
     * is not cut off after 15 seconds.
     */
    private static final int TIMEOUT_MS = 15000;

    private Downloader() {
    }

    public interface DownloadListener {
        void onStart();

        void onProgress(int progress, long downloaded, long total);

        void onSuccess(String path);

        void onError(Throwable throwable);
    }

    private static String checkUrl() {
        // Read on every call, so changing the property affects the next request.
        return System.getProperty("jdupgrade.url", "http://127.0.0.1:8089/upgrade/check");
    }

    /**
     * POSTs the body as the form field "body" to the check address followed by the query. Returns
     * the answer's text, or null when the request fails or the answer is no 200.
     */
    public static String post(String query, JSONObject body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(checkUrl() + query).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // The JSON text is URL-encoded as UTF-8 into one form field, e.g. {"a":1} becomes
            // body=%7B%22a%22%3A1%7D.
            byte[] form = ("body=" + URLEncoder.encode(body.toString(), "UTF-8")).getBytes("UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form);
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger.warn("Downloader", "check answered " + connection.getResponseCode());
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read on a non-empty buffer blocks until it has at least one byte or reaches end of
            // stream, so the loop ends at -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
            in.close();
            return text.toString("UTF-8");
        } catch (Throwable e) {
            Logger.error("Downloader", e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * GETs the url into destPath on the calling thread, telling the listener the start, every
     * change of the percent, and the end. A partial file is never left at destPath.
     */
    public static void download(String url, String destPath, DownloadListener listener) {
        File dest = new File(destPath);
        File part = new File(destPath + ".part");
        HttpURLConnection connection = null;
        try {
            listener.onStart();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("download answered " + connection.getResponseCode() + ": " + url);
            }
            // getContentLength gives -1 when the length is unknown; such a download reports 0
            // percent throughout and skips the length check below.
            long total = connection.getContentLength();
            // Creates the destination directory if it is missing; when it exists, mkdirs does
            // nothing.
            part.getParentFile().mkdirs();
            long done = 0;
            int percent = -1;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // The percent is computed on longs before the cast: 3,000,000 of 12,000,000
                    // bytes gives 25, and onProgress fires only when this whole number changes.
                    int now = total > 0 ? (int) (done * 100 / total) : 0;
                    if (now != percent) {
                        percent = now;
                        listener.onProgress(percent, done, total);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            // A connection that closes early still ends the loop normally, so the count is checked
            // against the announced length.
            if (total > 0 && done != total) {
                throw new IOException("download ended after " + done + " of " + total + " bytes");
            }
            // An older file at the destination is deleted first, because File.renameTo does not
            // replace an existing file on every platform; the rename means destPath never holds
            // half a file.
            if ((dest.exists() && !dest.delete()) || !part.renameTo(dest)) {
                throw new IOException("cannot move the download to " + dest);
            }
            listener.onSuccess(destPath);
        } catch (Throwable e) {
            // This cleanup runs for every failure, including a failed rename or a listener
            // callback that throws, and each such failure reaches onError.
            part.delete();
            listener.onError(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
