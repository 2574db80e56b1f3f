package work;

import androidx.work.Logger;

/**
 * WorkManager's logger under the names the worker code uses.
 */
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();
    private static final String TAG = Logger.tagWithPrefix("WorkLogger");

    public static WorkLogger get() {
        return INSTANCE;
    }

    public static WorkLogger getInstance() {
        return INSTANCE;
    }

    public void error(String tag, String message) {
        Logger.get().error(tag, message);
    }

    /** Logs a step of the worker code. */
    public void debug() {
        Logger.get().debug(TAG, "Work step");
    }

    /** Logs a step of the worker code that failed with these throwables. */
    public void debug(Throwable[] throwables) {
        Logger.get().debug(TAG, "Work step failed", throwables.length > 0 ? throwables[0] : null);
    }
}
