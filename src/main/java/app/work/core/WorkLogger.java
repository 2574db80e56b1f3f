package app.work.core;

import androidx.work.Logger;

/**
 * WorkManager's logger under the names the work progress code uses.
 */
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();
    private static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");

    public static WorkLogger get() {
        return INSTANCE;
    }

    /** Logs that progress is being written. */
    public void debug() {
        Logger.get().debug(TAG, "Updating progress");
    }

    public void warning(String tag, String message) {
        Logger.get().warning(tag, message);
    }

    public void error(String tag, String message, Throwable[] throwables) {
        Logger.get().error(tag, message, throwables.length > 0 ? throwables[0] : null);
    }
}
