// Stand-in for the zxinglib capture library (com.skateboard.zxinglib, not served by any registry):
// the camera. There is no camera device here: the preview frames are image files, named in the
// system property "zxinglib.frames" (paths separated by File.pathSeparator), read when the driver
// opens and handed out one per frame request, in order. With no files named there is no camera and
// openDriver fails; when the files are used up no more frames come.
package com.skateboard.zxinglib.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;

public final class CameraManager {
    public static final String FRAMES_PROPERTY = "zxinglib.frames";
    private static final float MAX_ZOOM = 4f;

    private final Deque<File> frames = new ArrayDeque<>();
    private boolean open;
    private boolean previewing;
    private int cameraId;
    private int manualWidth;
    private int manualHeight;
    private float zoom = 1f;

    /** The image files need no context; a device camera would. */
    public CameraManager(Context context) {
    }

    /** Only camera 0 (the image files) exists. */
    public synchronized void setManualCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    /** The size of the scan frame the viewfinder shows, in pixels. */
    public synchronized void setManualFramingRect(int width, int height) {
        manualWidth = width;
        manualHeight = height;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (cameraId != 0) {
            throw new IOException("no camera " + cameraId);
        }
        String names = System.getProperty(FRAMES_PROPERTY, "");
        if (names.isEmpty()) {
            throw new IOException("no camera: " + FRAMES_PROPERTY + " names no image files");
        }
        frames.clear();
        for (String name : names.split(File.pathSeparator)) {
            frames.add(new File(name));
        }
        open = true;
    }

    public synchronized void closeDriver() {
        open = false;
        previewing = false;
        frames.clear();
        zoom = 1f;
    }

    public synchronized void startPreview() {
        previewing = open;
    }

    public synchronized void stopPreview() {
        previewing = false;
    }

    /** Sends the next frame (its file) to the handler as message {@code what}; none when used up. */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (previewing && !frames.isEmpty()) {
            handler.obtainMessage(what, frames.poll()).sendToTarget();
        }
    }

    /** Reads a frame's image, the centre part of it when zoomed in; null when it cannot be read. */
    public Bitmap readFrame(File frame) {
        Bitmap image;
        try (InputStream in = new FileInputStream(frame)) {
            image = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        float scale;
        synchronized (this) {
            scale = zoom;
        }
        if (image == null || scale <= 1f) {
            return image;
        }
        int width = Math.round(image.getWidth() / scale);
        int height = Math.round(image.getHeight() / scale);
        return Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
    }

    /** Sets the zoom to (1 + ratio) times the whole frame, between 1x and 4x. */
    public synchronized void zoom(float ratio) {
        zoom = Math.max(1f, Math.min(MAX_ZOOM, 1f + ratio));
    }

    /** The scan frame centred in a view of the given size: the manual size, else 5/8 of the shorter side. */
    public synchronized Rect getFramingRect(int viewWidth, int viewHeight) {
        int width = manualWidth > 0 ? Math.min(manualWidth, viewWidth) : Math.min(viewWidth, viewHeight) * 5 / 8;
        int height = manualHeight > 0 ? Math.min(manualHeight, viewHeight) : width;
        int left = (viewWidth - width) / 2;
        int top = (viewHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
