package worklog;

import androidx.work.Logger;

/**
 * WorkManager's logger under the names the constraint code uses.
 */
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();
    private static String tag = Logger.tagWithPrefix("WorkLogger");

    public static WorkLogger get() {
        return INSTANCE;
    }

    /** Sets the tag the messages below are logged under. */
    public static String createTag(String name) {
        tag = Logger.tagWithPrefix(name);
        return tag;
    }

    /** Logs that a work is held back by a constraint. */
    public void debug() {
        Logger.get().debug(tag, "Work is constrained");
    }
}
