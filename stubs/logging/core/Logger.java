// Stand-in for the logging facade logging.core.Logger (not served): its calls go to Timber, the
// app's log, at the same levels.
package logging.core;

import timber.log.Timber;

public final class Logger {
    private Logger() {
    }

    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void error(Throwable t, String message) {
        Timber.e(t, message);
    }
}
