// Stand-in for the camera module's GL renderer and the camera device behind it (android.hardware.Camera
// preview on an OES texture, shaders, the watermark overlay and the video encoder), which this host
// lacks. Frames come from a drawn scene instead of a sensor; the watermark is composited on them; a
// picture is a JPEG of one frame, a recording an MP4 (JPEG-coded samples) with frames at 10 per
// second over the recorded time. The host never reports a GL surface, so the laid-out view's size
// is reported to the view's Renderer as the surface, as the GL thread would.
package com.jd.trace.camera.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.jd.trace.camera.core.CameraState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class CameraRenderer {
   private static final int FPS = 10;
   private final GLSurfaceView view;
   private final CameraState cameraState;
   private final Handler main = new Handler(Looper.getMainLooper());
   private boolean surfaceReported;
   private int width = 480;
   private int height = 640;
   private Bitmap overlay;
   private float xScale = -1.0F;
   private float yScale = 1.0F;
   private File outputFile;
   private long recordStart;

   public CameraRenderer(final GLSurfaceView view, CameraState cameraState) {
      this.view = view;
      this.cameraState = cameraState;
      view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
         @Override
         public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
            // Both Renderer calls below get null for GL10 and EGLConfig and run on the thread that
            // delivers layout. GLSurfaceView instead calls its Renderer on its own GL thread with
            // a live GL10 and EGLConfig.
            if(!surfaceReported && r > l && b > t && view instanceof GLSurfaceView.Renderer) {
               surfaceReported = true;
               ((GLSurfaceView.Renderer)view).onSurfaceCreated(null, null);
               ((GLSurfaceView.Renderer)view).onSurfaceChanged(null, r - l, b - t);
            }
         }
      });
   }

   public synchronized void setFlashEnabled(boolean enabled) {
      cameraState.setFlashEnabled(enabled);
   }

   public void onSurfaceCreated(GL10 gl, EGLConfig config) {
   }

   public synchronized void onSurfaceChanged(GL10 gl, int width, int height) {
      // frames at most 640 on the long side, in the surface's shape
      float scale = Math.min(1.0F, 640.0F / Math.max(width, height));
      this.width = Math.max(1, Math.round(width * scale));
      this.height = Math.max(1, Math.round(height * scale));
   }

   public void onDrawFrame(GL10 gl) {
   }

   public synchronized void setBitmap(Bitmap bitmap, float xScale, float yScale, int width, int height) {
      this.overlay = bitmap;
      this.xScale = xScale;
      this.yScale = yScale;
   }

   /** A picture of the current frame; the callbacks arrive on the main thread, as the camera's do. */
   public synchronized void takePicture(final Camera.ShutterCallback shutter, final Camera.PictureCallback jpeg, final Camera.PictureCallback raw) {
      final byte[] data = jpeg(frame(SystemClock.uptimeMillis()));
      main.post(new Runnable() {
         @Override
         public void run() {
            if(shutter != null) shutter.onShutter();
            // Both picture callbacks get null for the Camera argument here, whereas
            // android.hardware.Camera passes the Camera that took the picture.
            if(raw != null) raw.onPictureTaken(null, null);
            if(jpeg != null) jpeg.onPictureTaken(data, null);
         }
      });
   }

   /** A file starts a recording into it; null ends the recording and writes the video. */
   public synchronized void setOutputFile(File file) {
      if(outputFile != null) {
         writeVideo(outputFile, SystemClock.uptimeMillis() - recordStart);
      }
      outputFile = file;
      recordStart = SystemClock.uptimeMillis();
   }

   public synchronized void release() {
      setOutputFile(null);
   }

   public void onSurfaceDestroyed() {
   }

   /** The scene at time t (a moving bar; brighter with the flash) with the watermark at the bottom left. */
   private Bitmap frame(long t) {
      Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(frame);
      canvas.drawColor(cameraState.isFlashEnabled() ? Color.rgb(200, 200, 190) : Color.rgb(60, 90, 70));
      Paint paint = new Paint();
      paint.setColor(Color.rgb(230, 200, 60));
      float x = (t / 10 % 1000) * width / 1000.0F;
      canvas.drawRect(x, 0, x + width / 8.0F, height, paint);
      if(overlay != null) {
         float scale = Math.min(1.0F, (float)width / overlay.getWidth());
         float w = overlay.getWidth() * scale;
         float h = overlay.getHeight() * scale;
         canvas.save();
         canvas.translate(w / 2, height - h / 2);
         // The GL frame is read back mirrored; the overlay's own scales undo that (xScale -1 is upright).
         canvas.scale(-xScale * scale, yScale * scale);
         canvas.drawBitmap(overlay, -overlay.getWidth() / 2.0F, -overlay.getHeight() / 2.0F, null);
         canvas.restore();
      }
      return frame;
   }

   private static byte[] jpeg(Bitmap bitmap) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
      bitmap.recycle();
      return out.toByteArray();
   }

   /** An MP4 file: ftyp, mdat with the JPEG frames, moov describing one video track of them. */
   private void writeVideo(File file, long durationMs) {
      int count = (int)Math.max(1, durationMs * FPS / 1000);
      List<byte[]> samples = new ArrayList<>();
      for(int i = 0; i < count; i++) {
         samples.add(jpeg(frame(recordStart + i * 1000L / FPS)));
      }
      try(OutputStream out = new FileOutputStream(file)) {
         byte[] ftyp = box("ftyp", ascii("isom"), u32(512), ascii("isomiso2mp41"));
         ByteArrayOutputStream media = new ByteArrayOutputStream();
         int[] sizes = new int[count];
         for(int i = 0; i < count; i++) {
            media.write(samples.get(i), 0, samples.get(i).length);
            sizes[i] = samples.get(i).length;
         }
         out.write(ftyp);
         out.write(u32(8 + media.size()));
         out.write(ascii("mdat"));
         media.writeTo(out);
         out.write(moov(count, sizes, ftyp.length + 8));
      } catch(IOException e) {
         file.delete();
      }
   }

   private byte[] moov(int count, int[] sizes, int chunkOffset) {
      int delta = 1000 / FPS;
      int duration = count * delta;
      byte[] matrix = cat(u32(0x10000), u32(0), u32(0), u32(0), u32(0x10000), u32(0), u32(0), u32(0), u32(0x40000000));
      byte[] mvhd = full("mvhd", 0, u32(0), u32(0), u32(1000), u32(duration), u32(0x10000), u16(0x100), new byte[10], matrix, new byte[24], u32(2));
      byte[] tkhd = full("tkhd", 3, u32(0), u32(0), u32(1), u32(0), u32(duration), new byte[8], u16(0), u16(0), u16(0), u16(0), matrix, u32(width << 16), u32(height << 16));
      byte[] mdhd = full("mdhd", 0, u32(0), u32(0), u32(1000), u32(duration), u16(0x55C4), u16(0));
      byte[] hdlr = full("hdlr", 0, u32(0), ascii("vide"), new byte[12], ascii("VideoHandler\0"));
      byte[] sampleEntry = box("jpeg", new byte[6], u16(1), u16(0), u16(0), new byte[12], u16(width), u16(height),
            u32(0x480000), u32(0x480000), u32(0), u16(1), new byte[32], u16(0x18), u16(0xFFFF));
      ByteBuffer stszBody = ByteBuffer.allocate(8 + 4 * count).putInt(0).putInt(count);
      for(int size : sizes) stszBody.putInt(size);
      byte[] stbl = box("stbl",
            full("stsd", 0, u32(1), sampleEntry),
            full("stts", 0, u32(1), u32(count), u32(delta)),
            full("stsc", 0, u32(1), u32(1), u32(count), u32(1)),
            full("stsz", 0, stszBody.array()),
            full("stco", 0, u32(1), u32(chunkOffset)));
      byte[] minf = box("minf", full("vmhd", 1, u16(0), u16(0), u16(0), u16(0)),
            box("dinf", full("dref", 0, u32(1), full("url ", 1))), stbl);
      return box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, minf)));
   }

   private static byte[] box(String type, byte[]... parts) {
      byte[] body = cat(parts);
      return cat(u32(8 + body.length), ascii(type), body);
   }

   private static byte[] full(String type, int flags, byte[]... parts) {
      return box(type, u32(flags), cat(parts));
   }

   private static byte[] cat(byte[]... parts) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      for(byte[] part : parts) out.write(part, 0, part.length);
      return out.toByteArray();
   }

   private static byte[] u32(int v) {
      return ByteBuffer.allocate(4).putInt(v).array();
   }

   private static byte[] u16(int v) {
      return new byte[]{(byte)(v >> 8), (byte)v};
   }

   private static byte[] ascii(String s) {
      return s.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
   }
}
