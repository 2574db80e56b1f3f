package crash;

import concurrency.TaskQueue;

/**
 * Stand-in for the Crashlytics controller that handles uncaught exceptions (not served here); its
 * worker queue is the one its callers chain jobs on.
 */
public final class CrashController {
    public final Workers workers = new Workers();

    /** The worker queue. */
    public static final class Workers {
        public final TaskQueue commonQueue = new TaskQueue();
    }
}
