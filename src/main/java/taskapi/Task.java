package taskapi;

/**
 * A Play services task as the task internals in app.overlay.task.TaskRunnable name it; it hands on
 * to a real task (see tasks.PendingResult).
 */
public class Task<T> extends tasks.PendingResult<T> {
    public Task() {
    }

    public Task(com.google.android.gms.tasks.Task<T> delegate) {
        super(delegate);
    }
}
