package tasks;

import com.google.android.gms.tasks.Task;

/**
 * A Play services task that its creator completes (setResult, setException, cancel), or the
 * continuation of another task.
 */
public class CompletableTask<T> extends async.PromiseImpl<T> {
    public CompletableTask() {
    }

    public CompletableTask(Task<T> delegate) {
        super(delegate);
    }
}
