package tracking;

/**
 * A request session whose timings go to a reporter (stand-in for the ads SDK's request tracking:
 * the reporter keeps nothing).
 */
public class TrackedSession {
    /** Receives a session's timings. */
    public interface Reporter {
        void reportLatency(int metric, long elapsedMs);

        void reportEvent(int bytes, long elapsedMs, Object first, Object second, String method);
    }

    public Reporter reporter = new Reporter() {
        @Override
        public void reportLatency(int metric, long elapsedMs) {
        }

        @Override
        public void reportEvent(int bytes, long elapsedMs, Object first, Object second, String method) {
        }
    };
}
