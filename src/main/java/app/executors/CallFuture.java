package app.executors;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The Play services task completion source a background call completes: with its result, or with
 * the exception it threw.
 */
public final class CallFuture extends TaskCompletionSource<Object> {
    public void complete(Object result) {
        setResult(result);
    }

    public void fail(Exception exception) {
        setException(exception);
    }
}
