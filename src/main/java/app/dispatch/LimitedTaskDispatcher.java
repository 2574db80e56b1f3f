package app.dispatch;

import java.util.ArrayDeque;

import app.ads.task.SwitchTaskRunnable;
import app.scheduler.TaskDispatcher;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Runs tasks on another dispatcher with at most parallelism of them running at once. Tasks beyond
 * that wait in a queue; each running worker (a kind 11 SwitchTaskRunnable) takes the next one with
 * nextTaskOrRelease and gives its place up when none is left.
 */
public final class LimitedTaskDispatcher extends CoroutineDispatcher {

    public final TaskDispatcher dispatcher;
    public final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int runningWorkers;

    public LimitedTaskDispatcher(TaskDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        synchronized (this) {
            if (runningWorkers >= parallelism) {
                queue.add(block);
                return;
            }
            runningWorkers++;
        }
        dispatcher.dispatch(this, new SwitchTaskRunnable(11, block, this));
    }

    /** The next queued task, or null after giving up this worker's place when none is left. */
    public synchronized Runnable nextTaskOrRelease() {
        Runnable next = queue.poll();
        if (next == null) {
            runningWorkers--;
        }
        return next;
    }
}
