/*
 * Drives the scanner and bind-history screens under Robolectric with native graphics, against a
 * StubServer whose URLs reach the app through system properties. The camera reads frames from PNG
 * files listed in a CameraManager property. scan() builds the scanner, picks a SKU from the popup,
 * sets the auto-bind box and fires the surface callbacks that start frame reading. post() calls
 * the server directly to seed or check bindings. until() pumps the main looper until a condition
 * holds, because network work runs on other threads. setUp must run before any screen is built,
 * since the URL properties are read from it.
 */
package com.jd.jtc.app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.jd.jdsourcetrace.R;
import com.skateboard.zxinglib.camera.CameraManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/**
 * J24 scan and bind, J25 bind history: the screens as the app starts them, against the stand-in
 * server; the camera frames are Code 128 images made here and decoded by the capture stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeJobsTest {
    /**
     * Holds the frame PNGs; the folder and its files are removed after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        // The three properties share the server's base URL and differ only in path, so every
        // client of the app reaches the same server.
        System.setProperty("jtc.api.url", server.baseUrl() + "jtc/");
        System.setProperty("jtc.bind.url", server.baseUrl() + "bindData/v1/");
        System.setProperty("jtc.auth.url", server.baseUrl() + "auth/");
    }

    @After
    public void tearDown() {
        // Without clearing, the next test would start with paths to frame files that were deleted
        // with the previous test's folder.
        System.clearProperty(CameraManager.FRAMES_PROPERTY);
        server.stop();
    }

    @Test
    public void j24ScansTheCodesAndBindsThem() throws Exception {
        ScannerActivity scanner = scan(true, false);
        // With auto-bind on, no tap is needed: the wait ends once the latest toast is the
        // bind-success text.
        until(() -> scanner.getString(R.string.bind_success).equals(ShadowToast.getTextOfLatestToast()));

        // Operation and batch codes stay for the next JD code; the JD and business codes are cleared.
        assertEquals("OP000123", code(scanner, R.id.operationCodeGroupView));
        assertEquals("BX12345678", code(scanner, R.id.batchGroupView));
        assertEquals("", code(scanner, R.id.codeGroupView));
        assertEquals("", code(scanner, R.id.businessCodeGroupView));
        // Checks on the server itself that exactly one binding exists for the scanned code, with
        // business code ST0007.
        String stored = post("queryBindListForAPP.do", BOUND_QUERY);
        assertTrue(stored, stored.contains("\"total\":1") && stored.contains("\"businessCode\":\"ST0007\""));
    }

    @Test
    public void j24WithoutAutoBindTheScannedCodesWaitForTheBindTap() throws Exception {
        ScannerActivity scanner = scan(false, false);
        // The last frame fills the code field, so the earlier frames have been handled by then.
        until(() -> "TC00000000A123".equals(code(scanner, R.id.codeGroupView)));
        assertTrue(scanner.findViewById(R.id.bindBtn).isEnabled());
        // With auto-bind off, the server still holds no binding for the code at this point.
        assertTrue(post("queryBindListForAPP.do", BOUND_QUERY).contains("\"total\":0"));

        scanner.findViewById(R.id.bindBtn).performClick();
        until(() -> scanner.getString(R.string.bind_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(post("queryBindListForAPP.do", BOUND_QUERY).contains("\"total\":1"));
    }

    @Test
    public void j24AfterTheScreenWentOffAndOnARefusedBindCanBeTappedAgain() throws Exception {
        // A binding for the same code is stored first, so the bind tapped later ends with the
        // bind-failed toast.
        post("submitBindDataForAPP.do", "{\"codeId\":\"TC00000000A123\"}");
        ScannerActivity scanner = scan(false, true);
        until(() -> "TC00000000A123".equals(code(scanner, R.id.codeGroupView)));
        scanner.findViewById(R.id.bindBtn).performClick();
        until(() -> scanner.getString(R.string.bind_failed).equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the button stays enabled, so the bind can be tapped again.
        assertTrue(scanner.findViewById(R.id.bindBtn).isEnabled());

        // One edit is checked once: a wrong batch code is reported by one toast.
        int toasts = ShadowToast.shownToastCount();
        ((CodeGroupView) scanner.findViewById(R.id.batchGroupView)).codeTV.setText("X1");
        // The count is taken before the edit, so exactly one more toast shows the edit was checked
        // once.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    /**
     * First page of ten, filtered to the scanned code; the tests read only "total" and
     * "businessCode" from the answer.
     */
    private static final String BOUND_QUERY = "{\"begin\":0,\"pageSize\":10,\"codeId\":\"TC00000000A123\"}";

    /** Opens the scanner (the screen off and on if asked), picks a SKU, sets the auto-bind box and lets the camera scan the frames. */
    private ScannerActivity scan(boolean autoBind, boolean offAndOn) throws Exception {
        // The product barcode (seed rule 69\d{11}) is not a code to bind: it must not reach any field.
        System.setProperty(CameraManager.FRAMES_PROPERTY, String.join(File.pathSeparator,
                frame("OP000123"), frame("BX12345678"), frame("ST0007"), frame("6901234567892"), frame("TC00000000A123")));
        // setup() takes the activity through create, start and resume; with offAndOn a pause and
        // resume follow before any waiting.
        ActivityController<ScannerActivity> screen = Robolectric.buildActivity(ScannerActivity.class).setup();
        if (offAndOn) {
            screen.pause().resume();
        }
        ScannerActivity scanner = screen.get();

        // A one-slot array lets the lambda store the popup it finds, since a lambda may only
        // capture effectively final locals.
        PopupWindow[] popup = new PopupWindow[1];
        until(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        RecyclerView skus = popup[0].getContentView().findViewById(R.id.skuList);
        // Three rows are awaited; the second (index 1) must be the pear SKU, and it is tapped.
        until(() -> skus.getChildCount() == 3);
        assertEquals("Pear 5 kg box", ((TextView) skus.getChildAt(1)).getText().toString());
        skus.getChildAt(1).performClick();
        // The bind-list icon becoming visible marks that the SKU choice was applied.
        until(() -> scanner.findViewById(R.id.bindListIV).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.businessCodeGroupView).getVisibility());
        CheckBox autoBindBox = scanner.findViewById(R.id.autoBindCheckBox);
        assertTrue("auto-bind is on by default", autoBindBox.isChecked());
        // Auto-bind was just asserted on, so one click turns it off.
        if (!autoBind) {
            autoBindBox.performClick();
        }

        SurfaceView preview = scanner.findViewById(R.id.preView);
        // Robolectric makes no real surface, so each registered callback gets surfaceCreated by
        // hand, which starts the scanning.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        return scanner;
    }

    @Test
    public void j25ShowsTheBindingsPageByPage() throws Exception {
        // Seeds 24 bindings: i = 24 gives codeId TC000000000124 (100 + i, padded to 12 digits) and
        // business code ST0024.
        for (int i = 1; i <= 24; i++) {
            post("submitBindDataForAPP.do", String.format("{\"skuId\":\"S001\",\"skuName\":\"Apple 5 kg box\",\"codeId\":\"TC%012d\","
                    + "\"executeType\":\"1\",\"parentCode\":\"BX00000002\",\"operationNumber\":\"OP000002\",\"businessCode\":\"ST%04d\","
                    + "\"channel\":\"test\",\"systemInfo\":\"test\"}", 100 + i, i));
        }
        BindListActivity history = Robolectric.buildActivity(BindListActivity.class).setup().get();
        RecyclerView rows = history.findViewById(R.id.bindListRV);
        until(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        // The first page holds 20 bindings, and the adapter reports one item more.
        assertEquals(20 + 1, rows.getAdapter().getItemCount());
        View newest = rows.getChildAt(0);
        // Row 0 is the newest binding, the last one seeded (i = 24).
        assertEquals(history.getString(R.string.code_id_tip) + "TC000000000124", text(newest, R.id.codeTV));
        assertTrue(text(newest, R.id.stepCodeTV).endsWith(":ST0024"));

        // Scrolling to position 20 reaches the end of the first page, which makes the list load
        // the next one.
        rows.scrollToPosition(20);
        until(() -> rows.getAdapter().getItemCount() == 25 + 1);
        rows.scrollToPosition(24);
        until(() -> rows.findViewHolderForAdapterPosition(24) != null);
        assertEquals(history.getString(R.string.code_id_tip) + "TC000000000001",
                text(rows.findViewHolderForAdapterPosition(24).itemView, R.id.codeTV));
    }

    /** A Code 128 image of the text, as a camera frame file. */
    private String frame(String text) throws Exception {
        // The image is sized from the matrix, and every pixel is copied from it.
        BitMatrix bits = new Code128Writer().encode(text, BarcodeFormat.CODE_128, 480, 160);
        BufferedImage image = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < bits.getHeight(); y++) {
            for (int x = 0; x < bits.getWidth(); x++) {
                // Set bits become black, unset bits white.
                image.setRGB(x, y, bits.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // newFile throws if the file already exists, so the same text cannot be framed twice in
        // one test.
        File file = tmp.newFile(text + ".png");
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    private String post(String call, String json) throws Exception {
        // Uses the same bindData/v1/ path that jtc.bind.url gives the app.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "bindData/v1/" + call).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The "\A" delimiter makes the whole body one token; an empty body would make next()
        // throw.
        try (Scanner in = new Scanner(http.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    private static String code(ScannerActivity scanner, int group) {
        return ((CodeGroupView) scanner.findViewById(group)).codeTV.getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Runs the main looper, its clock moving on, until the condition holds (io runs on its own threads). */
    private static void until(Callable<Boolean> condition) throws Exception {
        // Fails after 15 s. Each round sleeps 5 ms so the io threads get real time, then moves the
        // looper clock 50 ms so delayed posts run.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
