/*
 * Exercises PhotoPickerActivity and PhotoViewerActivity by starting them through ActivityNavigator
 * from a plain host activity, then building each one from the Intent the host started for result.
 * A Gallery content provider registered under the media authority serves a fixed list of three
 * images. setUp resets FileProvider's static root cache so camera output paths resolve under each
 * test's own storage. The viewer test reaches a remote image through a StubServer acting as an
 * HTTP proxy, and result reads the finished screen's result Intent for its name and uris extras.
 */
package com.jd.jtc.app.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.google.gson.JsonParser;
import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.JtcApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;
import uk.co.senab.photoview.PhotoView;

/** J22 picker and J23 viewer, opened as the screens that use them open them. */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {
    /**
     * Camera folder path shared by the Gallery rows and the expected results; two of the three
     * gallery images live here.
     */
    private static final String CAMERA = "/storage/emulated/0/DCIM/Camera/";

    /** The gallery (MediaStore images), newest first as the picker asks. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the requested projection, so the cursor answers whatever columns the
            // picker asks for.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Each entry holds a path and a date_added value. The rows are already in descending
            // date order (300, 200, 100), so the order argument is not applied.
            Object[][] images = {{CAMERA + "IMG_3.jpg", 300}, {"/storage/emulated/0/Pictures/Farm/IMG_2.jpg", 200}, {CAMERA + "IMG_1.jpg", 100}};
            for (int i = 0; i < images.length; i++) {
                String path = (String) images[i][0];
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case "_data": row[c] = path; break;
                        case "_display_name": row[c] = new File(path).getName(); break;
                        case "date_added": row[c] = images[i][1]; break;
                        // Any other requested column gets the row index.
                        default: row[c] = i;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * The provider is read-only: every other operation does nothing and returns null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private JtcApp app;
    private Activity form;
    private ActivityNavigator navigator;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        app = (JtcApp) RuntimeEnvironment.getApplication();
        // Registers Gallery under the media authority, so MediaStore image queries reach it.
        Robolectric.setupContentProvider(Gallery.class, "media");
        // As on a device, the public Pictures folder lies under external storage (FileProvider's root).
        // FileProvider keeps its roots in a static cache, while each Robolectric test has its own storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Clearing the private sCache map through reflection makes FileProvider rebuild its roots
        // from this test's storage; the field name ties the test to the support library's
        // internals.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Host activity from which navigator starts the screens; its shadow records the Intents
        // started for result.
        form = Robolectric.setupActivity(Activity.class);
        navigator = new ActivityNavigator(app);
    }

    @After
    public void tearDown() {
        // Clears the proxy properties set by the viewer test so later tests connect directly;
        // server is null in tests that never start it.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) server.stop();
    }

    @Test
    public void pickerReturnsOnePhotoOrUpToItsMaximumOrACameraShot() throws Exception {
        // With the last argument false the grid holds only the three gallery images, as
        // openPicker(3) waits for; one click finishes the picker with the newest image under the
        // name photo.
        navigator.startPhotoPicker(form, "photo", false, 1, false);
        PhotoPickerActivity single = openPicker(3);
        click(single, 0);
        assertEquals(Arrays.asList(CAMERA + "IMG_3.jpg"), result(single, "photo"));

        // With the last argument true a camera tile takes position 0, giving four cells. The limit
        // is 2, so after two image clicks the third is refused with the amount-limit toast.
        navigator.startPhotoPicker(form, null, true, 2, true);
        PhotoPickerActivity multiple = openPicker(4);
        click(multiple, 1);
        click(multiple, 2);
        click(multiple, 3);
        assertEquals(app.getString(R.string.photopicker_msg_amount_limit), ShadowToast.getTextOfLatestToast());
        // Resetting the toasts and the started activities lets the next checks see only what the
        // camera-tile click does.
        ShadowToast.reset();
        shadowOf(multiple).clearNextStartedActivities();
        click(multiple, 0); // the camera tile is refused too once the maximum is chosen
        assertEquals(app.getString(R.string.photopicker_msg_amount_limit), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(multiple).getNextStartedActivity());
        // The done menu item returns the two chosen images in the order they were picked, under a
        // null name.
        shadowOf(multiple).clickMenuItem(R.id.action_picker_done);
        assertEquals(Arrays.asList(CAMERA + "IMG_3.jpg", "/storage/emulated/0/Pictures/Farm/IMG_2.jpg"), result(multiple, null));

        // With camera permission granted and an activity that resolves the capture Intent, the
        // camera tile starts ACTION_IMAGE_CAPTURE for result instead of being refused.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        navigator.startPhotoPicker(form, null, false, 1, true);
        PhotoPickerActivity camera = openPicker(4);
        click(camera, 0);
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test itself creates the file the camera app would write, in the Pictures folder
        // under the output Uri's last path segment.
        File shot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        assertTrue(shot.createNewFile());
        // A RESULT_OK with no data Intent is enough, because the picker returns the path it chose
        // for the output Uri.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList(shot.getAbsolutePath()), result(camera, null));
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals(Uri.fromFile(shot), broadcasts.get(broadcasts.size() - 1).getData()); // the media scanner takes file paths
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void viewerPagesPlaysVideoAndDeletesWithConfirm() throws Exception {
        // Started only in this test; tearDown stops it when it is set.
        server = StubServer.start(0);
        // the image host the viewer names is reached through the stand-in server as HTTP proxy
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // The path returned by the upload becomes the middle page, so the viewer has to load it
        // over the network.
        String remote = upload(Color.GREEN);
        List<String> uris = Arrays.asList(CAMERA + "IMG_1.jpg", remote, CAMERA + "VID_1.mp4");
        navigator.startPhotoViewer(form, "img", uris, 0, true);
        PhotoViewerActivity viewer = Robolectric.buildActivity(PhotoViewerActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The title reads the current position plus one over the item count.
        assertEquals("1/3", viewer.getTitle().toString());

        ViewPager pager = viewer.findViewById(R.id.vp_photos);
        // Passing false switches the page at once, so the title updates without waiting for a
        // scroll animation.
        pager.setCurrentItem(1, false);
        assertEquals("2/3", viewer.getTitle().toString());
        PhotoView photo = pager.getChildAt(1).findViewById(R.id.iv_pager);
        await(() -> {
            Drawable d = photo.getDrawable();
            if (!(d instanceof BitmapDrawable)) return null;
            Bitmap b = ((BitmapDrawable) d).getBitmap();
            // Samples the centre pixel. Green above 200 and red below 60 accept the uploaded green
            // JPEG while allowing for the colour shifts of lossy compression.
            int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
            return Color.green(c) > 200 && Color.red(c) < 60 ? true : null;
        });

        PhotoView video = pager.getChildAt(2).findViewById(R.id.iv_pager);
        // Calls the video page's tap listener directly; for the .mp4 path it must start an
        // ACTION_VIEW Intent of type video/mp4.
        video.getOnPhotoTapListener().onPhotoTap(video, 0.5f, 0.5f);
        Intent play = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());

        // Discard shows a confirm dialog fragment tagged dialog; idling lets the fragment
        // transaction commit before the lookup.
        shadowOf(viewer).clickMenuItem(R.id.action_discard);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("dialog");
        confirm.getDialog().findViewById(R.id.dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back finishes the viewer with the items that remain. The remote page, current when
        // deleted, is gone, leaving the two local paths.
        viewer.onBackPressed();
        assertEquals(Arrays.asList(CAMERA + "IMG_1.jpg", CAMERA + "VID_1.mp4"), result(viewer, "img"));
    }

    @Test
    public void gridEmptiedAfterAFolderLeavesTheFoldersPhotos() {
        // The list is mutable, so a setPhotos that cleared it in place would show up in its size.
        List<ImageItem> folder = new ArrayList<>(Arrays.asList(new ImageItem(CAMERA + "IMG_1.jpg", "IMG_1.jpg", 100)));
        PhotoGridAdapter grid = new PhotoGridAdapter(app, false, 10);
        grid.setPhotos(folder);
        // Passing null must empty the grid without clearing the list it held before, so the folder
        // keeps its one photo.
        grid.setPhotos(null);
        assertEquals(1, folder.size());
    }

    /**
     * Builds the picker from the Intent the host started for result and waits until the grid shows
     * the expected cell count, which includes the camera tile when there is one.
     */
    private PhotoPickerActivity openPicker(int cells) throws Exception {
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        GridView grid = picker.findViewById(R.id.grid);
        await(() -> grid.getAdapter().getCount() == cells ? true : null);
        return picker;
    }

    private static void click(PhotoPickerActivity picker, int position) {
        GridView grid = picker.findViewById(R.id.grid);
        // Passes a null view, and the position doubles as the item id.
        grid.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asserts that the screen finished with RESULT_OK and the expected name extra, then copies the
     * uris list.
     */
    private static List<String> result(Activity screen, String name) {
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent data = shadowOf(screen).getResultIntent();
        assertEquals(name, data.getStringExtra("name"));
        return new ArrayList<>(data.getStringArrayListExtra("uris"));
    }

    /** Uploads a one-colour JPEG as the app's upload does; the answer is its path on the image host. */
    private String upload(int color) throws Exception {
        // A 40 by 30 bitmap filled with one colour and compressed at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "jtc/upload.do").openConnection();
        post.setDoOutput(true);
        // The multipart body is written by hand with boundary b: one file part, then the closing
        // --b-- line.
        post.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
        try (OutputStream out = post.getOutputStream()) {
            out.write("--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"green.jpg\"\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            jpeg.writeTo(out);
            out.write("\r\n--b--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The JSON answer's data array holds one object whose msg field is the stored path.
        String answer = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("msg").getAsString();
    }

    /**
     * Same polling as MeJobsTest.await: up to 500 main-looper idles with 10 ms sleeps, about five
     * seconds in all.
     */
    private static <T> T await(Callable<T> answer) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = answer.call();
            if (value != null) return value;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
