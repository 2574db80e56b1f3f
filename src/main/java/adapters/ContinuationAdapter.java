package adapters;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

/**
 * Runs a job after the task before it in a queue, whatever that task's outcome, and gives the
 * job's result as a task: a Callable's value, or null for a Runnable.
 */
public final class ContinuationAdapter implements Continuation<Object, Task<Object>> {

    public final Object job;
    public final int kind;

    public ContinuationAdapter(Object job, int kind) {
        this.job = job;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<Object> previous) throws Exception {
        if (job instanceof Callable) {
            return Tasks.forResult(((Callable<?>) job).call());
        }
        ((Runnable) job).run();
        return Tasks.forResult(null);
    }
}
