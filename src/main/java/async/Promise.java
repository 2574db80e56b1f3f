package async;

import com.google.android.gms.tasks.Task;

/**
 * A Play services task as the remote-config code names it (see tasks.PendingResult).
 */
public class Promise<T> extends tasks.PendingTask<T> {
    public Promise() {
    }

    public Promise(Task<T> delegate) {
        super(delegate);
    }
}
