package concurrency;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Work chained one task after another on one background thread: callers append to tail under
 * lock.
 */
public final class TaskQueue {
    public final Object lock = new Object();
    public final Executor executor;
    public Task tail = Tasks.forResult(null);

    public TaskQueue() {
        this(Executors.newSingleThreadExecutor());
    }

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }
}
