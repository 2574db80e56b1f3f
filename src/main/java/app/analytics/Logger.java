package app.analytics;

/**
 * The app's logger under its short name; every call hands on to Logger2. The static forms (tag
 * taken as Object) serve the Kotlin callers, which call without INSTANCE.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public final void verbose(String classTag, String msg) {
        Logger2.INSTANCE.verbose(classTag, msg);
    }

    public final void info(String classTag, String msg) {
        Logger2.INSTANCE.info(classTag, msg);
    }

    public final void error(String classTag, String msg, Exception ex) {
        Logger2.INSTANCE.error(classTag, msg, ex);
    }

    public final void logError(String classTag, String msg, Exception ex, boolean reportOnProduction) {
        Logger2.INSTANCE.logError(classTag, msg, ex, reportOnProduction);
    }

    public static void debug(Object classTag, String msg) {
        Logger2.debug(classTag, msg);
    }

    public static void info(Object classTag, String msg) {
        Logger2.info(classTag, msg);
    }

    public static void error(Object classTag, String msg, Throwable ex) {
        Logger2.error(classTag, msg, ex);
    }
}
