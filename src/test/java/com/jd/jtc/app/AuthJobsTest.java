/*
 * Robolectric tests of the sign-in lifecycle against a StubServer: skipping sign-in with a live or
 * refreshable ticket, field checks and wrong passwords, the verify-code picture, the account
 * suggestion, the find-password web page, backing out, signing out and the crash dialog. One
 * server serves the whole class and is started before any application exists. Each test gets a
 * fresh JtcApp and, where needed, first signs in through a login helper so that a ticket is stored
 * before the screens start.
 */
package com.jd.jtc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.auth.AuthActivity;
import com.jd.jtc.app.auth.SignInFragment;
import com.jd.jtc.app.auth.WebAuthFragment;
import com.jd.jtc.app.main.MainActivity;
import com.jd.jtc.app.main.MainTab;

import java.io.IOException;

import io.reactivex.plugins.RxJavaPlugins;
import jd.wjlogin_sdk.common.WJLoginHelper;
import jd.wjlogin_sdk.common.listener.OnLoginCallback;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.JumpResult;
import jd.wjlogin_sdk.model.PicDataInfo;
import jd.wjlogin_sdk.util.MD5;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** J2-J9: session check, sign-in, verify code, suggestion, find password, back out, sign out, crash. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {
    private static StubServer server;
    private JtcApp app;

    /** Before JtcApp starts, so that what it sends at start reaches the stand-in too. */
    @BeforeClass
    public static void startServer() {
        server = AppDriver.startServer();
    }

    @Before
    public void setUp() {
        // Robolectric makes a new application for each test, so the reference is fetched again
        // every time.
        app = (JtcApp) RuntimeEnvironment.getApplication();
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer(server);
    }

    /** A ticket from an earlier run of the app, as the login service keeps it. */
    private WJLoginHelper signedInBefore() {
        // Built from the app's own client info, so the ticket it stores is the one the app reads
        // when its screens start.
        WJLoginHelper helper = new WJLoginHelper(app, app.buildClientInfo());
        // The password is passed as an MD5 hash. Any error or failure callback throws, which fails
        // the test that asked for a signed-in state.
        helper.JDLoginWithPassword("demo", MD5.encrypt32("demo123"), null, true, new OnLoginCallback() {
            @Override public void onError(String error) { throw new AssertionError(error); }
            @Override public void onFail(FailResult fail, JumpResult jump, PicDataInfo pic) { throw new AssertionError(fail.getMessage()); }
            @Override public void onFail(FailResult fail, PicDataInfo pic) { throw new AssertionError(fail.getMessage()); }
            @Override public void onSuccess() { }
        });
        return helper;
    }

    /**
     * Fills both fields and clicks. Callers must wait for the reply themselves before they look at
     * the result.
     */
    private static void signIn(AuthActivity auth, String user, String password) throws Exception {
        AppDriver.until(() -> true); // the button takes one click per main-loop turn
        ((EditText) auth.findViewById(R.id.user_name)).setText(user);
        ((EditText) auth.findViewById(R.id.password)).setText(password);
        auth.findViewById(R.id.btn_sign_in).performClick();
    }

    private static RecyclerView list(MainActivity main, MainTab tab, int id) {
        // Tab fragments are tagged with their MainTab name; this fails if the tab's fragment or
        // view has not been created yet.
        return main.getSupportFragmentManager().findFragmentByTag(tab.name()).getView().findViewById(id);
    }

    @Test
    public void j2_liveTicketSkipsSignInAndLoadsTheTabs() throws Exception {
        signedInBefore();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView batches = list(main, MainTab.WORK, R.id.rv_data);
        // The work list filling, while no further screen was started, shows the stored ticket was
        // accepted and sign-in was skipped.
        AppDriver.until(() -> batches.getAdapter().getItemCount() > 0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A ticket past its refresh time is refreshed and the session goes on (no sign-in). */
    @Test
    public void j2_ticketDueForRefreshIsRefreshedNotDropped() throws Exception {
        WJLoginHelper helper = signedInBefore();
        String oldTicket = helper.getA2();
        // Sets the ticket's issue time eight days back (8 × 24 × 3600 × 1000 = 691,200,000 ms) in
        // the login helper's preferences, so that the next start treats it as due for refresh.
        app.getSharedPreferences("wjlogin_sdk", Context.MODE_PRIVATE).edit()
                .putLong("a2.issued", System.currentTimeMillis() - 8L * 24 * 3600 * 1000).apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView batches = list(main, MainTab.WORK, R.id.rv_data);
        AppDriver.until(() -> batches.getAdapter().getItemCount() > 0);
        assertNull(shadowOf(app).getNextStartedActivity());
        // The helper shares those preferences, so a changed ticket shows that a refresh happened
        // rather than a drop, which would have started sign-in.
        assertFalse(oldTicket.equals(helper.getA2()));
    }

    @Test
    public void j3_signInChecksFieldsAndReportsAWrongPassword() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        AuthActivity auth = AppDriver.next(AuthActivity.class);
        // An empty user name is caught before anything is sent; the error appears on the field
        // itself.
        signIn(auth, "", "demo123");
        assertEquals(app.getString(R.string.error_field_required),
                ((EditText) auth.findViewById(R.id.user_name)).getError().toString());

        signIn(auth, "demo", "wrong");
        AppDriver.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong password the sign-in screen stays open.
        assertFalse(auth.isFinishing());

        signIn(auth, "demo", "demo123");
        AppDriver.until(auth::isFinishing);
    }

    @Test
    public void j4_verifyCodePictureAndTheTypedCode() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        AuthActivity auth = AppDriver.next(AuthActivity.class);
        View codeRow = auth.findViewById(R.id.ll_verify_code);
        assertEquals(View.GONE, codeRow.getVisibility());
        signIn(auth, "demo", "wrong");
        // Waiting for the first toast makes sure the first wrong attempt was answered before the
        // second one is sent. The code row appears only after the second attempt.
        AppDriver.until(() -> ShadowToast.shownToastCount() == 1);
        signIn(auth, "demo", "wrong");
        AppDriver.until(() -> codeRow.getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) auth.findViewById(R.id.img_verify_code)).getDrawable());

        ((EditText) auth.findViewById(R.id.verify_code)).setText("0000");
        signIn(auth, "demo", "demo123");
        AppDriver.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Reads the code that the login side stored under "code.demo" in its preferences, so the
        // test can type the code that was actually issued.
        String issued = app.getSharedPreferences("wjlogin_sdk", Context.MODE_PRIVATE).getString("code.demo", null);
        ((EditText) auth.findViewById(R.id.verify_code)).setText(issued);
        signIn(auth, "demo", "demo123");
        AppDriver.until(auth::isFinishing);
    }

    @Test
    public void j5_lastAccountIsSuggested() throws Exception {
        // Clearing the online state drops the session but keeps the account, which sign-in then
        // offers as the first suggestion.
        signedInBefore().clearLocalOnlineState();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        AutoCompleteTextView userName = auth.findViewById(R.id.user_name);
        AppDriver.until(() -> userName.getAdapter() != null);
        assertEquals("demo", userName.getAdapter().getItem(0));
    }

    @Test
    public void j6_findPasswordPageWalksBackThenReturnsAtTheLoginPage() throws Exception {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        auth.findViewById(R.id.forget_pwd).performClick();
        AppDriver.until(() -> auth.getSupportFragmentManager().findFragmentById(R.id.content) instanceof WebAuthFragment);
        WebView web = auth.findViewById(R.id.web_view);
        // The page URL comes from jtc.auth.url, which startServer pointed at the server.
        assertEquals(server.baseUrl() + "auth/findPassword", shadowOf(web).getLastLoadedUrl());

        // With history present, Back steps the web view back once and leaves the page in place.
        shadowOf(web).setCanGoBack(true);
        auth.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(auth.getSupportFragmentManager().findFragmentById(R.id.content) instanceof WebAuthFragment);

        // Loading a login URL inside the page switches back to the sign-in fragment without
        // closing the screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/login.action");
        AppDriver.until(() -> auth.getSupportFragmentManager().findFragmentById(R.id.content) instanceof SignInFragment);
        assertFalse(auth.isFinishing());
    }

    @Test
    public void j6_findPasswordPageStaysWhenTheScreenIsRecreated() throws Exception {
        ActivityController<AuthActivity> auth = Robolectric.buildActivity(AuthActivity.class).setup();
        auth.get().findViewById(R.id.forget_pwd).performClick();
        AppDriver.until(() -> auth.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof WebAuthFragment);
        // After recreation the web page is restored, and Back from it still returns to sign-in.
        auth.recreate();
        AppDriver.until(() -> true);
        assertTrue(auth.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof WebAuthFragment);
        auth.get().onBackPressed();
        assertTrue(auth.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof SignInFragment);
    }

    @Test
    public void j7_backOutOfSignInClosesTheMainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AuthActivity auth = AppDriver.next(AuthActivity.class);
        // Backing out of sign-in finishes the main screen too, so the app closes instead of
        // showing data without a session.
        auth.onBackPressed();
        assertTrue(auth.isFinishing());
        AppDriver.until(main::isFinishing);
    }

    @Test
    public void j8_signOutFromTheMeTab() throws Exception {
        WJLoginHelper helper = signedInBefore();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.until(() -> list(main, MainTab.WORK, R.id.rv_data).getAdapter().getItemCount() > 0);
        ((android.support.design.widget.TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(MainTab.MINE.ordinal()).select();
        AppDriver.until(() -> main.getSupportFragmentManager().findFragmentByTag(MainTab.MINE.name()) != null);
        RecyclerView menu = list(main, MainTab.MINE, R.id.rv_user);
        // Only rows currently attached to the list are scanned; the sign-out row is clicked by
        // matching its label text.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (app.getString(R.string.sign_out).equals(((TextView) row.findViewById(R.id.label)).getText().toString())) {
                row.performClick();
            }
        }
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.next(AuthActivity.class);
        assertFalse(helper.isExistsA2());
    }

    @Test
    public void j9_uncaughtErrorsShowTheCrashDialog() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An IOException routed through RxJavaPlugins must not raise the crash dialog.
        RxJavaPlugins.onError(new IOException("dropped"));
        AppDriver.until(() -> true);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("crash"));

        // An uncaught exception on another thread reaches the app's handler; join makes sure it
        // was thrown before polling starts.
        Thread worker = new Thread(() -> { throw new IllegalStateException("boom"); });
        worker.start();
        worker.join();
        AppDriver.until(() -> main.getSupportFragmentManager().findFragmentByTag("crash") != null);
        DialogFragment crash = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("crash");
        assertTrue(crash.getDialog().isShowing());
        // Cancel removes the dialog fragment, so the next error can show it again.
        crash.getDialog().findViewById(R.id.crash_cancel).performClick();
        AppDriver.until(() -> main.getSupportFragmentManager().findFragmentByTag("crash") == null);

        // A NullPointerException through RxJavaPlugins, unlike the IOException above, raises the
        // dialog.
        RxJavaPlugins.onError(new NullPointerException("routed"));
        AppDriver.until(() -> main.getSupportFragmentManager().findFragmentByTag("crash") != null);
    }
}
