package taskflow;

/**
 * A Play services task as a TaskStep receives it (see tasks.PendingResult).
 */
public class PendingResult<T> extends tasks.PendingResult<T> {
    public PendingResult() {
    }

    public PendingResult(com.google.android.gms.tasks.Task<T> delegate) {
        super(delegate);
    }
}
