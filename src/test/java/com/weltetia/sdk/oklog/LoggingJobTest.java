package com.weltetia.sdk.oklog;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J29: each level, as JtcApp's Timber tree hands it on, reaches OKLog's output with the ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoggingJobTest {
    @Test
    public void everyLevelReachesTheLogWithTheAccountAndUuid() throws Exception {
        OKLog.init(RuntimeEnvironment.getApplication());
        OKLog.updateUUID("uuid-1");
        OKLog.updateAccountId("worker");
        OKLog.v("Form", "verbose line", null);
        OKLog.d("Form", "debug line", null);
        OKLog.i("Form", "info line", null);
        OKLog.w("Form", "warn line", null);
        OKLog.e("Form", "error line", new IllegalStateException("upload failed"));

        String log = new String(Files.readAllBytes(OKLog.getOKLogConfig().getLogFile().toPath()), "UTF-8");
        for (String line : new String[]{"V/Form [uuid-1|worker]: verbose line", "D/Form [uuid-1|worker]: debug line",
                "I/Form [uuid-1|worker]: info line", "W/Form [uuid-1|worker]: warn line",
                "E/Form [uuid-1|worker]: error line", "java.lang.IllegalStateException: upload failed"}) {
            assertTrue(line, log.contains(line));
        }
    }
}
