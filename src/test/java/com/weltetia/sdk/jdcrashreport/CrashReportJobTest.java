/*
 * Installs a recording default handler and clears the SDK's static uploader by reflection. It then
 * initializes crash reporting with a 30 KB size limit and a 2 s delay, and sends two errors
 * through the default handler the SDK leaves in place. It checks that the earlier handler still
 * receives each error and that each error becomes one file under files/jdcrashreport, the long one
 * cut to the limit. It also checks that nothing is uploaded before the delay, that both errors are
 * uploaded afterwards and the store emptied, and that the recover screen names and reopens the
 * open activity. The old handler, the URL property and the server are restored in finally.
 */
package com.weltetia.sdk.jdcrashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jd.jtc.app.base.SampleActivity;
import com.weltetia.sdk.jdcrashreport.recover.RecoverActivity;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.StubServer;

/** J28: an uncaught error is stored within the size limit, handed on, uploaded after the delay, and the recover screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashReportJobTest {
    @Test
    public void crashIsStoredUploadedAfterTheDelayAndTheOpenScreensCanBeReopened() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("jdcrashreport.url", server.baseUrl() + "crash/upload");
        // Kept so the finally block can restore the process-wide handler this test replaces.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            Application app = RuntimeEnvironment.getApplication();
            List<Throwable> appHandler = new ArrayList<>();
            // This handler plays the app's own. The assertion after the first crash proves that
            // the SDK's handler passes each error on to it.
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> appHandler.add(error));
            // The SDK keeps one uploader for the process: a new one, so that no upload that an earlier
            // test's init scheduled reaches this test's store.
            Field uploader = JdCrashReport.class.getDeclaredField("uploader");
            // The field is static, so it is read and written with a null target.
            uploader.setAccessible(true);
            if (uploader.get(null) != null) {
                ((ScheduledExecutorService) uploader.get(null)).shutdownNow();
                uploader.set(null, null);
            }
            // The limit of 30 and the delay of 2 show up below as 30 × 1024 bytes and as a
            // two-second wait before any upload.
            JdCrashReport.init(new JDCrashReportConfig.Builder().setContext(app).setAppId("crash-app")
                    .setReportSizeLimit(30).setReportDelay(2).build());
            // init's own upload, over the empty store, runs before anything queued after it for the same delay
            ((ScheduledExecutorService) uploader.get(null)).schedule(() -> null, 2, TimeUnit.SECONDS).get();
            // An open activity gives the report a screen to list and the recover screen something
            // to reopen.
            Robolectric.buildActivity(SampleActivity.class).setup();

            RuntimeException error = new IllegalStateException("form crashed");
            // The handler is called directly on the test thread, so the error is handled without
            // the thread dying.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
            assertEquals(Collections.singletonList(error), appHandler);
            File dir = new File(app.getFilesDir(), "jdcrashreport");
            // The first file is remembered so the second crash's file can be told apart from it.
            List<File> stored = Arrays.asList(dir.listFiles());
            assertEquals(1, stored.size());
            // a 40 KB message: the report is cut from its end to the 30 KB limit
            String longText = String.join("", Collections.nCopies(4000, "0123456789"));
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException(longText));
            File cut = Arrays.stream(dir.listFiles()).filter(file -> !stored.contains(file)).findFirst().get();
            // 30 × 1024 = 30,720 bytes is the most the stored report may take.
            assertTrue(cut.length() <= 30 * 1024);
            String cutError = JsonParser.parseString(new String(Files.readAllBytes(cut.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("error").getAsString();
            // The cut keeps the beginning: the stored error must be a prefix of the full "class:
            // message" text, and more than 20,000 characters must survive.
            assertTrue(cutError.length() > 20000 && ("java.lang.IllegalStateException: " + longText).startsWith(cutError));
            // One second in, halfway through the 2 s delay, the server must still have no report.
            Thread.sleep(1000);
            assertEquals("not before the delay", 0, reports(server).size());
            // Polls for up to 10 s until both reports have arrived.
            long until = System.currentTimeMillis() + 10000;
            while (reports(server).size() < 2 && System.currentTimeMillis() < until) {
                Thread.sleep(100);
            }
            List<String> errors = new ArrayList<>();
            for (JsonElement uploaded : reports(server)) {
                errors.add(uploaded.getAsJsonObject().get("error").getAsString());
            }
            assertTrue(errors.contains(cutError));
            // a short error is stored whole
            JsonObject report = reports(server).get(errors.indexOf("java.lang.IllegalStateException: form crashed")).getAsJsonObject();
            assertTrue(report.get("stack").getAsString().contains("IllegalStateException: form crashed"));
            assertEquals(SampleActivity.class.getName(), report.getAsJsonArray("screens").get(0).getAsString());
            // Files that have been uploaded are deleted, so the store ends empty.
            assertEquals(0, dir.listFiles().length);

            // The crash handling started the recover activity, and Robolectric recorded its
            // intent.
            Intent recoverIntent = shadowOf(app).getNextStartedActivity();
            RecoverActivity recover = Robolectric.buildActivity(RecoverActivity.class, recoverIntent).setup().get();
            // The layout's root is the first child of the content frame. Its child 1 shows the
            // activity's simple name, and child 2 is the button.
            ViewGroup content = (ViewGroup) ((ViewGroup) recover.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("SampleActivity", ((TextView) content.getChildAt(1)).getText().toString());
            ((Button) content.getChildAt(2)).performClick();
            // Clicking reopens the screen by its full class name.
            assertEquals(SampleActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
            System.clearProperty("jdcrashreport.url");
            server.stop();
        }
    }

    private static JsonArray reports(StubServer server) throws Exception {
        // Asks the server for the reports stored under this appId as one JSON array. Failures
        // propagate to the test.
        try (InputStreamReader in = new InputStreamReader(new URL(server.baseUrl() + "crash/reports?appId=crash-app").openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonArray();
        }
    }
}
