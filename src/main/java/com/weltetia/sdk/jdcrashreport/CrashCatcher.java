/*
 * Chains into the default uncaught-exception handler. Each uncaught error is first passed to the
 * crash recorder, then to the handler that was installed before.
 */
package com.weltetia.sdk.jdcrashreport;

/**
 * The default uncaught exception handler while the SDK runs: records the crash, then hands it on
 * to the handler that was there before (the app's own).
 */
class CrashCatcher implements Thread.UncaughtExceptionHandler {
    final Thread.UncaughtExceptionHandler previous;

    CrashCatcher(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // A failure while recording is only printed, so the previous handler always still gets the
        // original error.
        try {
            JdCrashReport.onCrash(thread, error);
        } catch (Throwable reportError) {
            reportError.printStackTrace();
        }
        // previous is null when no default handler was set before init; the error then ends here.
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
