package tasks;

import com.google.android.gms.tasks.Task;

/**
 * A Play services task as the task helpers in com.bumptech.glide.e_2 take it.
 */
public class PendingTask<T> extends PendingResult<T> {
    public PendingTask() {
    }

    public PendingTask(Task<T> delegate) {
        super(delegate);
    }
}
