/*
 * Turns an uncaught error into a log line and a MainEvent on the shared bus, so the crash is
 * handled through the same event path the screens already listen on.
 */
package com.jd.jtc.app;

import com.jd.jtc.app.main.MainEvent;
import com.jd.jtc.core.rx.RxBus;

import timber.log.Timber;

/**
 * The default handler for uncaught errors (JtcApp.initRxErrorHandler installs it). It logs the
 * error and posts a MainEvent; the main screen then shows OnCrashDialogFragment, whose restart
 * button is the only way on to ActivityNavigator.restartApp.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final RxBus eventBus;

    public CrashHandler(RxBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The thread's name is logged along with the error, so a crash on a worker thread can be
        // told apart from one on the main thread.
        Timber.e(throwable, "uncaught exception in thread %s", thread.getName());
        // Each crash posts a fresh, empty MainEvent; subscribers learn only that a crash happened,
        // and the details stay in the log.
        eventBus.post(new MainEvent());
    }
}
