/*
 * Runs upgrade checks against a StubServer under several version codes and secrets. Each check
 * records its callback as "hasNewVersion versionName" and pumps the main Looper until an activity
 * is started or a grace period ends. A started UpgradeActivity intent is then built into a live
 * activity. The sequence covers an optional reminder and its rejection, no newer version, a
 * refused check, and a forced upgrade through download and install. It ends with an offline check.
 */
package com.weltetia.sdk.jdupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jd.jtc.app.base.SampleActivity;
import com.weltetia.sdk.jdupgrade.inner.ui.UpgradeActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.StubServer;

/** J27: the signed upgrade check against the stand-in, its dialogs, download and install. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpgradeJobTest {
    /**
     * A copy-on-write list lets the callback add from another thread while the test reads it.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();
    private Application app;

    @Test
    public void olderVersionIsRemindedDownloadsWithProgressAndIsOfferedTheInstall() {
        StubServer server = StubServer.start(0);
        System.setProperty("jdupgrade.url", server.baseUrl() + "upgrade/check");
        try {
            app = RuntimeEnvironment.getApplication();
            // The package manager is made to report that this app may request package installs.
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
            // Build 2: the stand-in's 2.0.0 (build 3) is an optional upgrade for it.
            JDUpgrade.init(app, "YOUR_APP_ID", "YOUR_UPGRADE_SECRET", new UpgradeConfig.Builder().setVersionCode(2).build());
            Robolectric.buildActivity(SampleActivity.class).setup();
            // The callback reports "true 2.0.0" for build 2, and the dialog shows the reminder
            // title.
            UpgradeActivity remind = check();
            assertEquals("true 2.0.0", results.get(0));
            assertEquals("发现新版本 2.0.0", text(remind, R.id.upgrade_title));
            remind.findViewById(R.id.upgrade_reject).performClick();
            assertTrue(remind.isFinishing());
            // The rejected 2.0.0 is remembered, so the same check now starts no dialog.
            assertNull("a rejected version is not offered again", check());

            // Build 3 equals the server's build, so the callback reports "false null".
            JDUpgrade.init(app, "YOUR_APP_ID", "YOUR_UPGRADE_SECRET", new UpgradeConfig.Builder().setVersionCode(3).build());
            assertNull("no newer version, nothing shown", check());
            assertEquals("false null", results.get(0));

            // Build 1 (the manifest's) must upgrade; with a wrong secret the stand-in refuses the check.
            JDUpgrade.init(app, "YOUR_APP_ID", "WRONG_SECRET");
            // With the wrong secret, no dialog is started.
            assertNull(check());
            JDUpgrade.init(app, "YOUR_APP_ID", "YOUR_UPGRADE_SECRET");
            UpgradeActivity forced = check();
            // A forced upgrade hides the reject button, leaving only confirm.
            assertEquals(View.GONE, forced.findViewById(R.id.upgrade_reject).getVisibility());
            forced.findViewById(R.id.upgrade_confirm).performClick();

            UpgradeActivity download = dialog();
            // The download dialog finishes itself when done, with its progress bar at 100.
            await(download::isFinishing);
            assertEquals(100, ((ProgressBar) download.findViewById(R.id.download_process)).getProgress());
            // After the download, the install dialog is started as a new activity.
            await(() -> shadowOf(app).peekNextStartedActivity() != null);
            UpgradeActivity install = dialog();
            assertEquals("新版本已下载", text(install, R.id.upgrade_title));
            install.findViewById(R.id.upgrade_confirm).performClick();
            // Confirming starts a VIEW intent typed as an Android package archive.
            Intent installer = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, installer.getAction());
            assertEquals("application/vnd.android.package-archive", installer.getType());

            // Offline, the next check has no answer: the last run's forced upgrade is not offered again.
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            assertNull(check());
            // Offline, the callback reports no new version and no dialog appears.
            assertEquals("false null", results.get(0));
        } finally {
            System.clearProperty("jdupgrade.url");
            server.stop();
        }
    }

    /** Runs a check; returns the dialog it shows, or null when none comes. */
    private UpgradeActivity check() {
        // Clearing the list first makes the wait below stop only at this check's callback.
        results.clear();
        JDUpgrade.check(true, (hasNewVersion, versionName) -> results.add(hasNewVersion + " " + versionName));
        await(() -> !results.isEmpty());
        // The dialog can start after the callback, so the test pumps for up to 500 ms more. If
        // nothing is started, it returns null.
        long until = System.currentTimeMillis() + 500;
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < until) {
            idle();
        }
        return shadowOf(app).peekNextStartedActivity() == null ? null : dialog();
    }

    private UpgradeActivity dialog() {
        // getNextStartedActivity consumes the intent, so later peeks see only activities started
        // after it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(UpgradeActivity.class, intent).setup().get();
    }

    private static String text(UpgradeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void await(BooleanSupplier condition) {
        // The deadline is 10 s. Each pass runs the main Looper and then sleeps briefly, so worker
        // threads can progress.
        long until = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < until);
            idle();
        }
    }

    private static void idle() {
        // Runs all main-thread work that is due. The 10 ms sleep then gives background threads
        // time to post more.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
