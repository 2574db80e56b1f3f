package app.crash;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Crashlytics core (not served here). It keeps the start time, the worker queues
 * that log and report jobs are handed to, and the reporter; the jobs keep nothing and send nothing.
 */
public class CrashCore {
    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "crash-standin");
        thread.setDaemon(true);
        return thread;
    });

    public final long startTime = System.currentTimeMillis();
    public final Workers workers = new Workers();
    public final Worker worker = new Worker();
    public final CrashReporter crashReporter = new CrashReporter();

    /** The common worker, as the breadcrumb path names it. */
    public static final class Workers {
        public final ExecutorService common = QUEUE;
    }

    /** The same worker, as the log path names it. */
    public static final class Worker {
        public final ExecutorService queue = QUEUE;
    }
}
