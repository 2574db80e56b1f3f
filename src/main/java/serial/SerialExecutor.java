/*
 * Runs tasks one after another on the wrapped executor. execute adds each task to queue under the
 * queue lock and submits the one worker only when state is idle. Later tasks wait in queue for
 * that worker. state and queue are read and written only while holding the queue lock.
 */
package serial;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.overlay.task.TaskRunnable;

/**
 * Runs its tasks one after another on the executor it wraps; TaskRunnable kind 13 is its worker,
 * which drains queue. state: 1 idle, 2 queuing, 3 queued, 4 running.
 */
public final class SerialExecutor implements Executor {
    public static final Logger LOGGER = Logger.getLogger(SerialExecutor.class.getName());

    public final Executor executor;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int state = 1;
    public long runCount;
    private final TaskRunnable worker = new TaskRunnable(this);

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            // A worker is already pending or draining, so it will pick up this task without a
            // second submission.
            if (state == 4 || state == 3 || state == 2) {
                return;
            }
            state = 2;
        }
        // Submitted outside the lock, so the worker may already have run and changed state before
        // this returns.
        try {
            executor.execute(worker);
        } catch (RuntimeException | Error e) {
            // A rejected submission takes the task back out and returns to idle, so the next
            // execute tries again; the error still reaches the caller.
            synchronized (queue) {
                queue.remove(task);
                state = 1;
            }
            throw e;
        }
        synchronized (queue) {
            // Moves to queued only if the worker has not already changed state in the meantime.
            if (state == 2) {
                state = 3;
            }
        }
    }
}
