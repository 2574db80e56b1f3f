package async;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import tasks.CompletableTask;

/**
 * A Play services task whose next step can be another task.
 */
public class PromiseImpl<T> extends Promise<T> {
    public PromiseImpl() {
    }

    public PromiseImpl(Task<T> delegate) {
        super(delegate);
    }

    /** Runs continuation on executor once this task finishes and follows the task it returns. */
    public <R> CompletableTask<R> thenAsync(Executor executor, Continuation<T, Task<R>> continuation) {
        return continueWithTask(executor, continuation);
    }
}
