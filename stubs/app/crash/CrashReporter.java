package app.crash;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the Crashlytics controller (not served here). No session is ever open, so
 * non-fatal reports are dropped, and there is no uncaught-exception handler.
 */
public class CrashReporter {
    public final UncaughtHandler uncaughtHandler = null;
    public final SessionReporter sessionReporter = new SessionReporter();

    public String getCurrentSessionId() {
        return null;
    }

    /** Would set a Crashlytics key; nothing is kept. */
    public void setFlag(String key, boolean value) {
    }

    /** Stand-in for Crashlytics' uncaught-exception handler. */
    public static final class UncaughtHandler {
        public final AtomicBoolean isHandlingException = new AtomicBoolean();
    }

    /** Stand-in for Crashlytics' session reporter: keeps nothing. */
    public static final class SessionReporter {
        public void persistNonFatalEvent(Throwable error, Thread thread, String sessionId, String type, long timestamp, boolean fatal) {
        }
    }
}
