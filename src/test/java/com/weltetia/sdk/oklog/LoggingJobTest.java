/*
 * Checks that Timber calls at five levels, all tagged "Form", end up in the file OKLog writes.
 * Each line must carry its level letter, the tag, and the "[uuid|account]" pair set beforehand.
 * The exception passed with the error call must be written as well.
 */
package com.weltetia.sdk.oklog;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

/** J29: each Timber level, through the tree JtcApp plants, reaches OKLog's output with the ids. */
@RunWith(RobolectricTestRunner.class)
public class LoggingJobTest {
    @Test
    public void everyLevelReachesTheLogWithTheAccountAndUuid() throws Exception {
        // Both ids are set before any logging, so every expected line below includes
        // "uuid-1|worker". Logging first would make the prefix checks fail.
        OKLog.updateUUID("uuid-1");
        OKLog.updateAccountId("worker");
        Timber.tag("Form").v("verbose line");
        Timber.tag("Form").d("debug line");
        Timber.tag("Form").i("info line");
        Timber.tag("Form").w("warn line");
        Timber.tag("Form").e(new IllegalStateException("upload failed"), "error line");

        // The whole log file is read only after all five calls, so the check relies on each line
        // being in the file by the time its Timber call returns.
        String log = new String(Files.readAllBytes(OKLog.getOKLogConfig().getLogFile().toPath()), "UTF-8");
        for (String line : new String[]{"V/Form [uuid-1|worker]: verbose line", "D/Form [uuid-1|worker]: debug line",
                "I/Form [uuid-1|worker]: info line", "W/Form [uuid-1|worker]: warn line",
                "E/Form [uuid-1|worker]: error line", "java.lang.IllegalStateException: upload failed"}) {
            // contains is used rather than exact line matching, so timestamps, other lines or
            // stack frames around each entry don't matter. The expected text doubles as the
            // failure message.
            assertTrue(line, log.contains(line));
        }
    }
}
