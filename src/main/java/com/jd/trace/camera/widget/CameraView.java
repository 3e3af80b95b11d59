/*
 * GLSurfaceView that is its own renderer and forwards each GL lifecycle callback to a
 * CameraRenderer, which shares a CameraState with it. It uses an OpenGL ES 2.0 context, draws only
 * on request, and passes flash, bitmap, output-file and picture requests to the renderer. A bitmap
 * and scales stored earlier reach the renderer, along with the surface size, each time the surface
 * changes. The output file is handed over on the GL thread through queueEvent.
 */
package com.jd.trace.camera.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.jd.trace.camera.core.CameraState;

import java.io.File;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class CameraView extends GLSurfaceView implements GLSurfaceView.Renderer {
   private Bitmap bitmap;
   private boolean capturePending;
   private CameraRenderer renderer;
   /**
    * These scales go to the renderer with the bitmap; they stay -1 and 1 until setBitmap replaces
    * them.
    */
   private float xScale = -1.0F;
   private float yScale = 1.0F;
   private CameraState cameraState;

   public CameraView(Context context) {
      this(context, null);
   }

   public CameraView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.setEGLContextClientVersion(2);
      this.setRenderer(this);
      // render only when requested
      this.setRenderMode(RENDERMODE_WHEN_DIRTY);
      // This state object is shared with the renderer, and both toggle methods read the current
      // flash flag from it.
      this.cameraState = new CameraState();
      this.renderer = new CameraRenderer(this, this.cameraState);
   }

   private final void applyFlash(boolean isFlashEnabled) {
      this.renderer.setFlashEnabled(isFlashEnabled);
   }

   public final void toggleFlash() {
      // Inverts the flash flag read from the shared state and hands the result to the renderer.
      this.applyFlash(!this.cameraState.isFlashEnabled());
   }

   /**
    * The values are only stored here; the renderer gets them at the next onSurfaceChanged, so a
    * bitmap set after sizing waits for the next surface change.
    */
   public final void setBitmap(Bitmap bitmap, float xScale, float yScale) {
      this.bitmap = bitmap;
      this.xScale = xScale;
      this.yScale = yScale;
   }

   /**
    * The request is forwarded only while capturePending is set, and the flag is then cleared. A
    * second call does nothing until requestCapture or a surface change sets it again.
    */
   public final void takePicture(Camera.ShutterCallback shutterCallback, Camera.PictureCallback jpegCallback, Camera.PictureCallback rawCallback) {
      if(this.capturePending) {
         this.renderer.takePicture(shutterCallback, jpegCallback, rawCallback);
         this.capturePending = false;
      }
   }

   public final void release() {
      this.renderer.release();
   }

   public final void requestCapture() {
      this.capturePending = true;
   }

   public final void toggleTorch() {
      this.applyFlash(!this.cameraState.isFlashEnabled());
   }

   @Override
   public void onDrawFrame(GL10 gl) {
      this.renderer.onDrawFrame(gl);
   }

   @Override
   public void onSurfaceChanged(GL10 gl, int width, int height) {
      this.renderer.onSurfaceChanged(gl, width, height);
      // Each surface change sets capture pending again, so one takePicture goes through after
      // every resize.
      this.capturePending = true;
      Bitmap bitmap = this.bitmap;
      if(bitmap != null) {
         this.renderer.setBitmap(bitmap, this.xScale, this.yScale, width, height);
      }

   }

   @Override
   public void onSurfaceCreated(GL10 gl, EGLConfig config) {
      this.renderer.onSurfaceCreated(gl, config);
   }

   public final void setOutputFile(final File outputFile) {
      // queueEvent runs the assignment on the GL rendering thread, which is where the renderer's
      // draw callbacks run.
      this.queueEvent(new Runnable() {
         @Override
         public final void run() {
            CameraView.this.renderer.setOutputFile(outputFile);
         }
      });
   }

   @Override
   public void surfaceDestroyed(SurfaceHolder holder) {
      // The superclass handles destruction first, and then the renderer is told that the surface
      // is gone.
      super.surfaceDestroyed(holder);
      this.renderer.onSurfaceDestroyed();
   }
}
