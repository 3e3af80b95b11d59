/*
 * Runs MainActivity's Me tab, and the profile, about and feedback screens it opens, under
 * Robolectric against a StubServer started for each test. Before each test the API, bind and auth
 * base URLs are pointed at the server through system properties, and the login SDK is signed in
 * with a password, so screens load as a signed-in user. Each test reaches the tab through meTab,
 * opens a menu row with open to capture the started Intent, builds the target activity from that
 * Intent, and uses await to poll the main looper until results from network threads appear.
 */
package com.jd.jtc.app.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.JtcApp;
import com.jd.jtc.app.auth.AuthActivity;
import com.jd.jtc.app.main.MainActivity;
import com.jd.jtc.app.main.MainTab;
import com.jd.jtc.app.photo.PhotoPickerActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import jd.wjlogin_sdk.common.WJLoginHelper;
import jd.wjlogin_sdk.common.listener.OnLoginCallback;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.JumpResult;
import jd.wjlogin_sdk.model.PicDataInfo;
import jd.wjlogin_sdk.util.MD5;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** J18-J21: the Me tab and the screens it opens, as a signed-in user, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    /**
     * Started fresh in signedIn and stopped in stop, so each test gets its own server and port.
     */
    private StubServer server;
    private JtcApp app;

    @Before
    public void signedIn() {
        // Port 0 lets the system pick a free port; baseUrl then carries that port into the URLs
        // set below.
        server = StubServer.start(0);
        // Set before any activity is built in the tests, so the app's calls go to paths on this
        // server.
        System.setProperty("jtc.api.url", server.baseUrl() + "jtc/");
        System.setProperty("jtc.bind.url", server.baseUrl() + "bindData/v1/");
        System.setProperty("jtc.auth.url", server.baseUrl() + "auth/");
        app = (JtcApp) RuntimeEnvironment.getApplication();
        // an earlier sign-in left a live ticket with the login SDK
        new WJLoginHelper(app, app.buildClientInfo()).JDLoginWithPassword("demo", MD5.encrypt32("demo123"), null, true,
                new OnLoginCallback() {
                    // The callbacks are empty: nothing waits on the login outcome here, and meTab
                    // instead waits for the loaded account to name the tab.
                    @Override public void onSuccess() {}
                    @Override public void onError(String error) {}
                    @Override public void onFail(FailResult result, PicDataInfo picture) {}
                    @Override public void onFail(FailResult result, JumpResult jump, PicDataInfo picture) {}
                });
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void meTabOpensProfileAboutFeedbackAndSignsOut() throws Exception {
        MainActivity main = meTab();
        RecyclerView menu = main.findViewById(R.id.rv_user);
        // The menu shows four rows in this order; the positions 0 to 3 used below follow it.
        assertEquals(Arrays.asList("个人信息", "关于", "意见反馈", "退出登录"), labels(menu));
        assertEquals(UserInfoActivity.class.getName(), open(main, menu, 0).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), open(main, menu, 1).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), open(main, menu, 2).getComponent().getClassName());

        // The last row asks for confirmation first; pressing the positive button of the latest
        // dialog starts the sign-out.
        click(menu, 3);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // getNextStartedActivity returns null until an activity has been started, so await keeps
        // idling until the Auth screen is launched, even if that happens after asynchronous work.
        Intent auth = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
    }

    @Test
    public void profileShowsTheTraceAccount() throws Exception {
        MainActivity main = meTab();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class,
                open(main, (RecyclerView) main.findViewById(R.id.rv_user), 0)).setup().get();
        RecyclerView rows = profile.findViewById(R.id.rv_user_info);
        // Rows fill in once the profile arrives from the server; value returns null for a row not
        // yet bound, so await keeps polling until the first row shows the account name.
        await(() -> "Li Ming".equals(value(rows, 0)) ? true : null);
        // The five rows are read in adapter order 0 to 4 and compared with the account fields the
        // server returns.
        assertEquals(Arrays.asList("Li Ming", "M", "13800000001", "41", "12 Orchard Road, Valley Town"),
                Arrays.asList(value(rows, 0), value(rows, 1), value(rows, 2), value(rows, 3), value(rows, 4)));
    }

    /**
     * NATIVE graphics mode gives real bitmap pixels, which decode needs in order to read the QR
     * code.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aboutShowsVersionAndQrCodeOfTheServersUpdateUrl() throws Exception {
        MainActivity main = meTab();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                open(main, (RecyclerView) main.findViewById(R.id.rv_user), 1)).setup().get();
        assertEquals("版本 1.0.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.qr_code).performClick();
        QrCodeActivity qr = Robolectric.buildActivity(QrCodeActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        // The QR code must encode the update URL the server reports, which is built on this test's
        // base URL.
        String url = server.baseUrl() + "download/app.apk";
        ImageView code = qr.findViewById(R.id.qr_code);
        // The code image can be set after the URL arrives, so await retries until the drawable
        // decodes to that URL.
        await(() -> url.equals(decode(((BitmapDrawable) code.getDrawable()).getBitmap())) ? true : null);
    }

    @Test
    public void feedbackRefusesShortTextAndSendsTextWithTwoPhotos() throws Exception {
        MainActivity main = meTab();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                open(main, (RecyclerView) main.findViewById(R.id.rv_user), 2)).setup().get();
        EditText description = feedback.findViewById(R.id.description);
        // A three-letter description is too short, so submit must put an error on the field
        // instead of sending.
        description.setText("wet");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals(feedback.getString(R.string.error_invalid_describe), String.valueOf(description.getError()));

        RecyclerView photos = feedback.findViewById(R.id.rv_images);
        for (String name : new String[]{"label.jpg", "box.jpg"}) {
            File photo = new File(app.getFilesDir(), name);
            // Writes a small file with a fixed byte sequence, so the picker result names a file
            // that exists.
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
            // The last cell is the add cell. Clicking it starts PhotoPickerActivity, whose result
            // is then fed back with the file path under the uris extra.
            Intent picker = open(feedback, photos, photos.getAdapter().getItemCount() - 1);
            assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
            shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("uris", new ArrayList<>(Arrays.asList(photo.getPath()))));
            // Lets the result handling run so the new photo cell is added before the next loop
            // pass reads the item count.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, photos.getAdapter().getItemCount()); // two photos and the add cell
        description.setText("Labels peel off when wet");
        feedback.findViewById(R.id.btn_submit).performClick();
        // await polls until the screen is finishing, which happens after a successful send, as the
        // toast checked next confirms.
        await(() -> feedback.isFinishing() ? true : null);
        assertEquals(feedback.getString(R.string.prompt_feedback_success), ShadowToast.getTextOfLatestToast());
        // server.feedback() holds the JSON bodies the server received; the first must carry the
        // long description and two image entries.
        JsonObject sent = server.feedback().get(0);
        assertEquals("Labels peel off when wet", sent.get("description").getAsString());
        assertEquals(2, sent.getAsJsonArray("images").size());
    }

    /**
     * Returns the value text of a row, or null when the row has no bound holder yet, which lets
     * await callers keep polling.
     */
    private static String value(RecyclerView rows, int position) {
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.value)).getText().toString();
    }

    /**
     * Copies the bitmap's ARGB pixels into an int array row by row, with the stride equal to the
     * width, and hands them to ZXing's QRCodeReader; decode throws if no code is found.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /**
     * Builds MainActivity, selects the tab at MainTab.MINE's ordinal, and waits until the toolbar
     * title shows the loaded account name. Clearing the started activities afterwards means a
     * later open returns only the Intent its own click started.
     */
    private MainActivity meTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        tabs.getTabAt(MainTab.MINE.ordinal()).select();
        shadowOf(Looper.getMainLooper()).idle();
        // the loaded account names the tab
        await(() -> "Li Ming".equals(String.valueOf(toolbarOf(main).getTitle())) ? true : null);
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static Toolbar toolbarOf(MainActivity main) {
        // Searches for the toolbar only inside the menu list's parent view, so the toolbar read is
        // the one laid out with rv_user.
        return (Toolbar) ((android.view.View) main.findViewById(R.id.rv_user).getParent()).findViewById(R.id.toolbar);
    }

    private static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        // Relies on every row having a bound holder, that is, on all rows fitting on screen; a
        // missing holder would throw NullPointerException.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            labels.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.label)).getText().toString());
        }
        return labels;
    }

    private static void click(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idles the main looper so work posted by the click handler, such as starting an activity
        // or showing a dialog, runs before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent open(Activity from, RecyclerView list, int position) {
        click(list, position);
        // Returns null if the click started nothing.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Idles the main looper until the answer is non-null (network calls finish on other threads). */
    static <T> T await(Callable<T> answer) throws Exception {
        // Up to 500 rounds with a 10 ms sleep gives roughly five seconds before the
        // AssertionError; each round first idles the main looper so callbacks posted from other
        // threads run.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = answer.call();
            if (value != null) return value;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
