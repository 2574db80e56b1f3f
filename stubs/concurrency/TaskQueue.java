package concurrency;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for a Crashlytics worker queue (not served here): jobs are chained after the task in
 * tail, under lock, and run on executor one after another.
 */
public class TaskQueue {
    public final Object lock = new Object();
    public final Executor executor;
    public Task<Object> tail = Tasks.forResult(null);

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }

    public TaskQueue() {
        this(Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "crash-queue");
            thread.setDaemon(true);
            return thread;
        }));
    }
}
