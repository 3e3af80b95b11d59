/*
 * Capture screen started through Companion.startForResult: a tap saves a JPEG, and a long press
 * records a video that ends on release or at the maximum length. The watermark comes from a static
 * field set before launch; the other settings are intent extras read in onCreate. While recording,
 * videoFile is non-null and a Handler ticker updates the button's progress every 100 ms.
 * stopRecording is the single exit, guarded by videoFile, so release and the time limit cannot
 * both end one video.
 */
package com.jd.trace.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

import com.jd.trace.camera.widget.CameraView;
import com.jd.trace.camera.widget.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo on a tap or records a video while the button is held, with the watermark drawn
 * over the preview. The written file's path goes back in the result extra key_output_filepath.
 */
public final class RecordActivity extends Activity {
   /**
    * The single launcher instance; the extra keys are private, so launches go through its
    * startForResult.
    */
   public static final Companion Companion = new Companion();
   /**
    * Public so the caller can read the path from the result intent.
    */
   public static final String KEY_OUTPUT_FILEPATH = "key_output_filepath";
   private static final String KEY_MIN_DURATION = "key_min_duration";
   private static final String KEY_MAX_DURATION = "key_max_duration";
   private static final String KEY_OUTPUT_DIR = "key_output_dir";
   private static final String KEY_X_SCALE = "key_x_scale";
   private static final String KEY_Y_SCALE = "key_y_scale";
   private static final String TAG = "RecordActivity";
   // The watermark is handed over here: a bitmap of screen size is too large for an intent.
   private static Bitmap watermark;

   private CameraView cameraView;
   private CircleImageView recordButton;
   private File outputDir;
   /**
    * Both in milliseconds, compared with differences of SystemClock.uptimeMillis.
    */
   private float minDuration;
   private float maxDuration;
   // The video being recorded, null while not recording.
   private File videoFile;
   private long recordStart;
   private final Handler handler = new Handler();
   /**
    * Runs on the main thread every 100 ms while recording. Progress is elapsed * 100 / maxDuration
    * capped at 100: with the 10000 ms default, 2500 ms gives 25; at or past the maximum it stops
    * the recording instead of posting itself again.
    */
   private final Runnable progressTicker = new Runnable() {
      @Override
      public final void run() {
         long elapsed = SystemClock.uptimeMillis() - RecordActivity.this.recordStart;
         RecordActivity.this.recordButton.setProgress(Math.min(100.0F, (float)elapsed * 100.0F / RecordActivity.this.maxDuration));
         if((float)elapsed >= RecordActivity.this.maxDuration) {
            RecordActivity.this.stopRecording();
         } else {
            RecordActivity.this.handler.postDelayed(this, 100L);
         }
      }
   };

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_record);
      this.cameraView = this.findViewById(R.id.camera_view);
      this.recordButton = this.findViewById(R.id.record_button);
      Intent intent = this.getIntent();
      // Defaults when the extras are missing: 3000 ms minimum and 10000 ms maximum; the scales
      // default to -1 and 1.
      this.minDuration = intent.getFloatExtra(KEY_MIN_DURATION, 3000.0F);
      this.maxDuration = intent.getFloatExtra(KEY_MAX_DURATION, 10000.0F);
      // The directory is relative to external storage, as the caller creates it.
      this.outputDir = new File(Environment.getExternalStorageDirectory(), intent.getStringExtra(KEY_OUTPUT_DIR));
      // A missing output-dir extra makes the File constructor above throw NullPointerException, so
      // that extra is required; the result of mkdirs is not checked.
      this.outputDir.mkdirs();
      Bitmap bitmap = watermark;
      if(bitmap != null) {
         this.cameraView.setBitmap(bitmap, intent.getFloatExtra(KEY_X_SCALE, -1.0F), intent.getFloatExtra(KEY_Y_SCALE, 1.0F));
      }

      this.recordButton.setListener(new CircleImageView.Listener() {
         @Override
         public void onTap() {
            RecordActivity.this.takePhoto();
         }

         @Override
         public void onLongPress() {
            RecordActivity.this.startRecording();
         }

         @Override
         public void onRelease() {
            RecordActivity.this.stopRecording();
         }
      });
   }

   @Override
   protected void onResume() {
      super.onResume();
      this.cameraView.onResume();
   }

   @Override
   protected void onPause() {
      // The camera view is paused before the activity's own onPause, and resumed after
      // super.onResume.
      this.cameraView.onPause();
      super.onPause();
   }

   @Override
   protected void onDestroy() {
      // Removes a pending tick so none runs against the released camera view.
      this.handler.removeCallbacks(this.progressTicker);
      this.cameraView.release();
      // Cleared only when finishing: a recreation such as a rotation destroys this instance
      // without finishing, and the new instance still needs the bitmap in onCreate.
      if(this.isFinishing()) {
         watermark = null;
      }

      super.onDestroy();
   }

   private final void takePhoto() {
      if(this.videoFile == null) {
         this.cameraView.takePicture(null, new Camera.PictureCallback() {
            @Override
            public final void onPictureTaken(byte[] data, Camera camera) {
               // Named by the current time, as IMG_<millis>.jpg in the output directory; the bytes
               // are written unchanged.
               File file = new File(RecordActivity.this.outputDir, "IMG_" + System.currentTimeMillis() + ".jpg");
               try {
                  FileOutputStream out = new FileOutputStream(file);
                  try {
                     out.write(data);
                  } finally {
                     out.close();
                  }
                  RecordActivity.this.finishWithResult(file);
               } catch (IOException e) {
                  Log.w(TAG, "can not write " + file, e);
                  // lets the next tap take another picture
                  RecordActivity.this.cameraView.requestCapture();
               }
            }
         }, null);
      }
   }

   private final void startRecording() {
      // Setting videoFile marks recording as started; takePhoto and stopRecording both test it.
      this.videoFile = new File(this.outputDir, "VID_" + System.currentTimeMillis() + ".mp4");
      this.cameraView.setOutputFile(this.videoFile);
      // uptimeMillis is monotonic, so wall-clock changes cannot distort the measured length.
      this.recordStart = SystemClock.uptimeMillis();
      this.handler.post(this.progressTicker);
   }

   /**
    * Ends the recording on release or at the maximum length. A video shorter than the minimum is
    * dropped and the screen stays.
    */
   private final void stopRecording() {
      final File file = this.videoFile;
      if(file != null) {
         // Cleared first so that a second call does nothing, for example a release after the time
         // limit has already stopped the recording.
         this.videoFile = null;
         this.handler.removeCallbacks(this.progressTicker);
         this.recordButton.setProgress(0.0F);
         this.cameraView.setOutputFile(null);
         // Length is judged at stop time: with the 3000 ms default, a release at 1800 ms deletes
         // the file and keeps the screen open for another try.
         if((float)(SystemClock.uptimeMillis() - this.recordStart) < this.minDuration) {
            // Queued on the camera view in the same way as the result below, so the delete comes
            // after the output change.
            this.cameraView.queueEvent(new Runnable() {
               @Override
               public final void run() {
                  file.delete();
               }
            });
            Toast.makeText(this, R.string.camera_record_too_short, Toast.LENGTH_SHORT).show();
         } else {
            // Queued after setOutputFile(null) on the renderer's thread, so the file is complete
            // when the result goes back.
            this.cameraView.queueEvent(new Runnable() {
               @Override
               public final void run() {
                  // Goes back to the UI thread to set the result and finish.
                  RecordActivity.this.runOnUiThread(new Runnable() {
                     @Override
                     public final void run() {
                        RecordActivity.this.finishWithResult(file);
                     }
                  });
               }
            });
         }
      }
   }

   private final void finishWithResult(File file) {
      // The only place a result is set: RESULT_OK with the absolute file path; leaving the screen
      // any other way gives the platform's default canceled result.
      Intent data = new Intent();
      data.putExtra(KEY_OUTPUT_FILEPATH, file.getAbsolutePath());
      this.setResult(Activity.RESULT_OK, data);
      this.finish();
   }

   public static final class Companion {
      private Companion() {}

      /**
       * Durations are in milliseconds; outputDir is relative to external storage; the scales apply
       * to the watermark as CameraView.setBitmap takes them.
       */
      public final void startForResult(Fragment fragment, int requestCode, Bitmap bitmap, float minDuration, float maxDuration, String outputDir, float xScale, float yScale) {
         // Stored before launching so that onCreate of the new activity finds it; a null bitmap
         // means no watermark.
         RecordActivity.watermark = bitmap;
         // fragment.getActivity() must be non-null, so the fragment must be attached; the result
         // is delivered to the fragment's onActivityResult.
         Intent intent = new Intent(fragment.getActivity(), RecordActivity.class);
         intent.putExtra(KEY_MIN_DURATION, minDuration);
         intent.putExtra(KEY_MAX_DURATION, maxDuration);
         intent.putExtra(KEY_OUTPUT_DIR, outputDir);
         intent.putExtra(KEY_X_SCALE, xScale);
         intent.putExtra(KEY_Y_SCALE, yScale);
         fragment.startActivityForResult(intent, requestCode);
      }
   }
}
