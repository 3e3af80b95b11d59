// Stand-in for the zxinglib capture library (com.skateboard.zxinglib, not served by any registry):
// runs the scan loop of a ScanCallback. Each frame from the CameraManager is decoded with zxing core
// on a decode thread; a hit comes back as decode_succeeded (handed to the callback), a miss as
// decode_failed (the next frame is asked for). restart_preview starts a new round after a hit.
package com.skateboard.zxinglib;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.skateboard.zxinglib.camera.CameraManager;

import java.io.File;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

public final class CaptureActivityHandler extends Handler {
    private static final String BARCODE_BITMAP = "barcode_bitmap";
    private static final String BARCODE_SCALED_FACTOR = "barcode_scaled_factor";

    private enum State { PREVIEW, SUCCESS, DONE }

    private final ScanCallback callback;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private State state;

    public CaptureActivityHandler(ScanCallback callback, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.callback = callback;
        this.cameraManager = cameraManager;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new DecodeHandler(decodeThread.getLooper(), hints);
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            Bundle bundle = message.peekData();
            Bitmap barcode = bundle == null ? null : (Bitmap) bundle.getParcelable(BARCODE_BITMAP);
            float scaleFactor = bundle == null ? 1f : bundle.getFloat(BARCODE_SCALED_FACTOR, 1f);
            callback.handleDecode((Result) message.obj, barcode, scaleFactor);
        } else if (message.what == R.id.decode_failed) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
        }
    }

    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
            callback.drawViewfinder();
        }
    }

    /** Decodes frames on the decode thread and reports each to the CaptureActivityHandler. */
    private final class DecodeHandler extends Handler {
        private final MultiFormatReader reader = new MultiFormatReader();

        DecodeHandler(Looper looper, Map<DecodeHintType, Object> hints) {
            super(looper);
            reader.setHints(hints);
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what != R.id.decode) {
                return;
            }
            Bitmap frame = cameraManager.readFrame((File) message.obj);
            Result result = null;
            if (frame != null) {
                int width = frame.getWidth();
                int height = frame.getHeight();
                int[] pixels = new int[width * height];
                frame.getPixels(pixels, 0, width, 0, 0, width, height);
                try {
                    result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
                } catch (ReaderException e) {
                    // no barcode in this frame
                } finally {
                    reader.reset();
                }
            }
            if (result == null) {
                Message.obtain(CaptureActivityHandler.this, R.id.decode_failed).sendToTarget();
                return;
            }
            Message success = Message.obtain(CaptureActivityHandler.this, R.id.decode_succeeded, result);
            Bundle bundle = new Bundle();
            bundle.putParcelable(BARCODE_BITMAP, frame.copy(Bitmap.Config.ARGB_8888, true));
            // The whole frame is sent with a fixed scale factor of 1 in this stub. ZXing's decode
            // handler instead sends a reduced thumbnail with the ratio of its width to the source
            // width.
            bundle.putFloat(BARCODE_SCALED_FACTOR, 1f);
            success.setData(bundle);
            success.sendToTarget();
        }
    }
}
