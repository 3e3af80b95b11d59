/*
 * Robolectric test of the cold start as the manifest declares it. It starts the launcher activity
 * from the package's launch intent, lets it hand over to MainActivity, signs in on the
 * AuthActivity opened over main, and then selects each tab in turn. The server is started before
 * the application so that requests made at start reach it too. Native graphics mode lets show()
 * draw real pixels into the saved PNGs.
 */
package com.jd.jtc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.auth.AuthActivity;
import com.jd.jtc.app.main.MainActivity;
import com.jd.jtc.app.main.MainTab;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stub.server.StubServer;

/**
 * J1, and the README's start command: the launcher screen as the manifest names it, then the main
 * screen with its tabs; a new user gets sign-in over it, signs in with the stand-in's demo account
 * and sees each tab. Every screen goes to target/screens as a PNG and its texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private static StubServer server;

    /** Before JtcApp starts, so that what it sends at start reaches the stand-in too. */
    @BeforeClass
    public static void startServer() {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer(server);
    }

    @Test
    public void startsToTheMainScreenAndItsTabs() throws Exception {
        JtcApp app = (JtcApp) RuntimeEnvironment.getApplication();
        // The exception handler and the activity injector must exist as soon as the application is
        // created.
        assertNotNull(app.exceptionHandler);
        assertNotNull(app.getActivityInjector());

        // The launcher class is taken from the manifest's launch intent, not named here, so a
        // change to the manifest is covered.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        AppDriver.show(splash, "1-splash");

        // Advances the main looper's clock by one second so that delayed posts due within it run,
        // letting the splash start main.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainActivity main = AppDriver.next(MainActivity.class);
        assertTrue(splash.isFinishing());
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        assertEquals(MainTab.values().length, tabs.getTabCount());

        // With no stored ticket, main opens sign-in over itself; it is shown only after that, so
        // its screenshot has the tabs laid out.
        AuthActivity auth = AppDriver.next(AuthActivity.class);
        AppDriver.show(main, "2-main");
        AppDriver.show(auth, "3-sign-in");
        ((EditText) auth.findViewById(R.id.user_name)).setText("demo");
        ((EditText) auth.findViewById(R.id.password)).setText("demo123");
        auth.findViewById(R.id.btn_sign_in).performClick();
        AppDriver.until(auth::isFinishing);

        final RecyclerView batches = main.getSupportFragmentManager()
                .findFragmentByTag(MainTab.WORK.name()).getView().findViewById(R.id.rv_data);
        AppDriver.until(() -> batches.getAdapter().getItemCount() > 0);
        for (MainTab tab : MainTab.values()) {
            tabs.getTabAt(tab.ordinal()).select();
            AppDriver.until(() -> main.getSupportFragmentManager().findFragmentByTag(tab.name()) != null);
            // Files are numbered from 4 after the first three shots, in tab order, with the
            // lower-case tab name.
            AppDriver.show(main, (4 + tab.ordinal()) + "-" + tab.name().toLowerCase());
        }
    }
}
