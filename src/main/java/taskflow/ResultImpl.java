package taskflow;

/**
 * A task its creator completes, or one that wraps a real task.
 */
public class ResultImpl<T> extends PendingResult<T> {
    public ResultImpl() {
    }

    public ResultImpl(com.google.android.gms.tasks.Task<T> delegate) {
        super(delegate);
    }
}
