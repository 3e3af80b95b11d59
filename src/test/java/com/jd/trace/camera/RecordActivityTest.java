package com.jd.trace.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.jd.trace.camera.widget.CameraView;
import com.jd.trace.camera.widget.CircleImageView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J26: a tap returns a JPEG with the watermark, a long press a video of the held length. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordActivityTest {

    @Test
    public void tapTakesWatermarkedPhotoAndLongPressRecordsVideo() throws Exception {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Fragment form = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(form, "form").commitNow();
        Bitmap watermark = Bitmap.createBitmap(120, 40, Bitmap.Config.ARGB_8888);
        watermark.eraseColor(Color.RED);
        RecordActivity.Companion.startForResult(form, 320, watermark, 3000f, 10000f, "jtc/camera", -1f, 1f);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;

        RecordActivity photo = open(intent);
        ((CircleImageView) photo.findViewById(R.id.record_button)).getListener().onTap();
        shadowOf(Looper.getMainLooper()).idle();
        String jpg = resultPath(photo);
        assertTrue(jpg, jpg.endsWith(".jpg"));
        byte[] bytes = Files.readAllBytes(new File(jpg).toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int corner = picture.getPixel(5, picture.getHeight() - 5);
        assertTrue(Integer.toHexString(corner), Color.red(corner) > 200 && Color.green(corner) < 60);

        RecordActivity video = open(intent);
        CircleImageView button = video.findViewById(R.id.record_button);
        button.getListener().onLongPress();
        drainRenderer(video);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        button.getListener().onRelease();
        drainRenderer(video);
        shadowOf(Looper.getMainLooper()).idle();
        String mp4 = resultPath(video);
        assertTrue(mp4, mp4.endsWith(".mp4"));
        String head = new String(Files.readAllBytes(new File(mp4).toPath()), StandardCharsets.ISO_8859_1);
        assertEquals("ftyp", head.substring(4, 8));
        assertTrue(head.contains("moov") && head.contains("stts"));
    }

    private static RecordActivity open(Intent intent) {
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits until the renderer's thread has run what was queued so far. */
    private static void drainRenderer(Activity activity) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ((CameraView) activity.findViewById(R.id.camera_view)).queueEvent(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    private static String resultPath(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringExtra(RecordActivity.KEY_OUTPUT_FILEPATH);
    }
}
