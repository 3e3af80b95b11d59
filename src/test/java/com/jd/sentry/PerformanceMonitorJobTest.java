/*
 * Starts a StubServer on a free port and points the report URL property at it. It then initializes
 * Sentry on the main thread and drives an activity, five long main-thread messages, three page
 * changes and one instrumented HTTP request. Every check reads the server's uploads endpoint,
 * whose JSON holds a "reports" array of report objects, each with a "data" array of records tagged
 * by typeId. The uploads arrive from other threads, so waitFor polls for them instead of asserting
 * at once. Two smaller tests check form-body decoding and how page time is counted.
 */
package com.jd.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jd.analytics.agent.core.ApplicationHolder;
import com.jd.jtc.app.base.SampleActivity;
import com.jd.sentry.lifecycle.PageInfoManager;
import com.jd.sentry.performance.network.instrumentation.urlconnection.InstrumentedHttpUrlConnection;
import com.jd.sentry.performance.network.instrumentation.urlconnection.ShooterUrlConnectionInstrumentation;
import com.jd.sentry.performance.network.setting.OkHttpRequestExtractor;
import com.jd.sentry.util.ConfigUtils;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemClock;

import stub.server.StubServer;

/**
 * J31: after Sentry.initialize, main-thread stalls, per-page CPU/memory samples, a request through
 * the instrumented connection and the startup time all reach the report stand-in. The main Looper
 * runs on its own thread here (as on a device), so its message log times each message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class PerformanceMonitorJobTest {

    @Test
    public void stallsSamplesRequestAndStartupTimeReachTheReportServer() throws Exception {
        // Port 0 lets the server choose a free port. The property is set before Sentry.initialize
        // runs and is cleared in the finally block, so later tests do not inherit it.
        StubServer server = StubServer.start(0);
        System.setProperty("jdreport.url", server.baseUrl() + "app_monitor/v1/");
        try {
            // the host's /proc/<pid>/stat is then this process, so the CPU figures are measured
            ShadowProcess.setPid((int) ProcessHandle.current().pid());
            Application app = RuntimeEnvironment.getApplication();
            Instrumentation main = InstrumentationRegistry.getInstrumentation();
            // runOnMainSync blocks until initialize has finished on the main Looper thread, which
            // here is a separate thread from the test's.
            main.runOnMainSync(() -> Sentry.initialize(SentryConfig.newBuilder(app)
                    .setAppId("jtc-j31").setUuid("uuid-j31").build()));
            // Stalls made before this setting is in place might not be reported in real time, so
            // the test waits for the configuration first.
            waitFor(() -> ApplicationHolder.getInstance().getConfig().isRealTimeReport("block", "stall"));

            // the app starts for 200 ms more, the first screen takes 150 ms
            ShadowSystemClock.advanceBy(Duration.ofMillis(200));
            // The list only gives the lambda somewhere to store the controller, since a lambda
            // cannot assign a local variable.
            List<ActivityController<SampleActivity>> screen = new ArrayList<>();
            main.runOnMainSync(() -> screen.add(Robolectric.buildActivity(SampleActivity.class).create()));
            // Together with the 200 ms above, this gives the expected totals: 200 + 150 = 350 ms
            // for startup, and 150 ms for this activity alone.
            ShadowSystemClock.advanceBy(Duration.ofMillis(150));
            main.runOnMainSync(() -> screen.get(0).start().postCreate(null).resume().visible());

            // Each of the five messages sleeps 700 ms on the main thread, so each exceeds the 500
            // ms threshold.
            for (int i = 0; i < 5; i++) {
                main.runOnMainSync(PerformanceMonitorJobTest::stall);
            }

            // three more page changes; each is sampled pageDelay ms later
            for (int i = 0; i < 3; i++) {
                // Each pause/resume counts as one page change. Three changes must produce exactly
                // three "common" samples.
                main.runOnMainSync(() -> screen.get(0).pause().resume());
            }
            // Idling the page thread's Looper handles the three changes first. Advancing the clock
            // by pageDelay afterwards makes the delayed samples due.
            shadowOf(PageInfoManager.getInstance().thread.getLooper()).idle();
            ShadowSystemClock.advanceBy(Duration.ofMillis(ConfigUtils.pageDelay));

            // The instrumentation wraps the plain connection. The instanceof check proves that the
            // wrapped type came back.
            HttpURLConnection request = (HttpURLConnection) ShooterUrlConnectionInstrumentation.openConnection(
                    new URL(server.baseUrl() + "app_monitor/v1/uploads").openConnection());
            assertTrue(request instanceof InstrumentedHttpUrlConnection);
            assertEquals(200, request.getResponseCode());
            // The body is read to its end so that the received byte count checked later is not
            // zero.
            try (InputStream in = request.getInputStream()) {
                while (in.read() >= 0) {
                }
            }

            // Waits until each of the four modules has at least one record. On timeout, the
            // message carries the whole upload JSON.
            waitFor(() -> records(server, "startup").size() > 0 && records(server, "block").size() > 0
                    && records(server, "common").size() > 0 && records(server, "network").size() > 0,
                    () -> uploads(server).toString());

            // Only the record whose dataType is "timeinfo" carries the totals. The per-activity
            // record is found separately by mClassName.
            List<JsonObject> startups = with(records(server, "startup"), "dataType", "timeinfo");
            assertEquals(1, startups.size());
            JsonObject startup = startups.get(0);
            assertEquals("350", startup.get("mToatl").getAsString());
            assertEquals("true", startup.get("mIsFirstBoot").getAsString());
            assertEquals("150", with(records(server, "startup"), "mClassName", SampleActivity.class.getName())
                    .get(0).get("mConsumeTime").getAsString());

            // the first screen's start may have stalled the main thread too
            List<JsonObject> stalls = with(records(server, "block"), "methodPath", PerformanceMonitorJobTest.class.getName() + ".stall");
            assertFalse(records(server, "block").toString(), stalls.isEmpty());
            JsonObject stall = stalls.get(0);
            // Thread.sleep(700) lasts at least 700 ms, so the measured block time can only be
            // equal or larger.
            assertTrue(Integer.parseInt(stall.get("blockTime").getAsString()) >= 700);
            assertEquals(SampleActivity.class.getName(), stall.get("page").getAsString());
            assertTrue(stall.get("stack").getAsString().startsWith("java.lang.Thread.sleep("));

            List<JsonObject> samples = records(server, "common");
            // Exactly three, one per page change, each tagged with the resumed activity.
            assertEquals(3, samples.size());
            for (JsonObject sample : samples) {
                assertEquals(SampleActivity.class.getName(), sample.get("currentPage").getAsString());
                assertTrue(sample.get("appCpu").getAsString(), sample.get("appCpu").getAsString().endsWith("%"));
                assertTrue(sample.has("totalPss") && sample.has("threadCount") && sample.has("keepTime"));
            }

            JsonObject measured = records(server, "network").get(0);
            assertEquals(server.baseUrl() + "app_monitor/v1/uploads", measured.get("url").getAsString());
            assertEquals("GET", measured.get("method").getAsString());
            assertEquals("200", measured.get("statusCode").getAsString());
            assertFalse("0".equals(measured.get("bytesReceived").getAsString()));
            // The request went to the server's local address, so the recorded identity is the
            // loopback address.
            assertEquals("127.0.0.1", measured.get("requestIdentity").getAsString());

            // a missing file fails the instrumented fetches as it fails URL's own
            URL missing = new URL(server.baseUrl() + "upload/none.jpg");
            // All three static fetch variants must surface the same FileNotFoundException that a
            // plain URL fetch of a missing resource throws.
            assertThrows(FileNotFoundException.class, () -> ShooterUrlConnectionInstrumentation.openStream(missing));
            assertThrows(FileNotFoundException.class, () -> ShooterUrlConnectionInstrumentation.getContent(missing));
            assertThrows(FileNotFoundException.class, () -> ShooterUrlConnectionInstrumentation.getContent(missing, new Class[] {InputStream.class}));

            // Every report, of any module, must carry the appId and uuid given to the builder.
            for (JsonElement report : uploads(server).getAsJsonArray("reports")) {
                assertEquals("jtc-j31", report.getAsJsonObject().get("appId").getAsString());
                assertEquals("uuid-j31", report.getAsJsonObject().get("uuid").getAsString());
            }
        } finally {
            // Runs even when an assertion fails, so the property and the server's port do not leak
            // into other tests.
            System.clearProperty("jdreport.url");
            server.stop();
        }
    }

    /** A request's form body gives its decoded parameters, a value with "=" among them. */
    @Test
    public void formBodyParamsAreDecoded() {
        // The %20 must decode to a space. The sig value itself contains "=" characters, so each
        // pair can only be split at its first "=".
        Map<String, String> params = new OkHttpRequestExtractor().getBodyParams(new Request.Builder().url("http://a.example/")
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "q=a%20b&sig=c2lnbg==")).build());
        assertEquals("a b", params.get("q"));
        assertEquals("c2lnbg==", params.get("sig"));
    }

    /** The first page change after a return to the foreground has no earlier change to count from. */
    @Test
    public void firstPageChangeAfterForegroundSpendsNoTime() {
        PageInfoManager pages = PageInfoManager.getInstance();
        // PageInfoManager is a shared singleton, so it is reset both before and after to isolate
        // this test.
        pages.reset();
        // After a reset, the first record has nothing to subtract from and gives "0". The next one
        // gives 5400 − 5000 = 400.
        pages.recordPageTime(5000);
        assertEquals("0", pages.getPageSpend());
        pages.recordPageTime(5400);
        assertEquals("400", pages.getPageSpend());
        pages.reset();
    }

    /** A main-thread message that runs past the 500 ms block threshold. */
    private static void stall() {
        try {
            // The InterruptedException is rethrown unchecked so that this method fits
            // runOnMainSync as a Runnable.
            Thread.sleep(700);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Keeps the records whose key holds the given string. Records without the key are skipped
     * rather than failing.
     */
    private static List<JsonObject> with(List<JsonObject> records, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records) {
            if (record.has(key) && value.equals(record.get(key).getAsString())) {
                found.add(record);
            }
        }
        return found;
    }

    /** The records of one module that the stand-in has received. */
    private static List<JsonObject> records(StubServer server, String typeId) {
        // Flattens the data arrays of all reports and keeps those whose typeId matches. Each call
        // fetches afresh, so it always sees the latest uploads.
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement report : uploads(server).getAsJsonArray("reports")) {
            for (JsonElement record : report.getAsJsonObject().getAsJsonArray("data")) {
                if (typeId.equals(record.getAsJsonObject().get("typeId").getAsString())) {
                    records.add(record.getAsJsonObject());
                }
            }
        }
        return records;
    }

    private static JsonObject uploads(StubServer server) {
        // Any I/O or parse failure is wrapped unchecked, so this can be called inside
        // BooleanSupplier lambdas.
        try (InputStreamReader in = new InputStreamReader(new URL(server.baseUrl() + "app_monitor/v1/uploads").openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, () -> "");
    }

    private static void waitFor(BooleanSupplier condition, Supplier<String> state) throws InterruptedException {
        // The deadline is 20 s, polled every 100 ms. The condition is tested before the deadline,
        // so one that already holds returns immediately.
        long until = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > until) {
                throw new AssertionError("timed out: " + state.get());
            }
            Thread.sleep(100);
        }
    }
}
