package tasks;

/**
 * Completes the task it holds in result; the two-argument callers hand it on as both the source
 * and the sink of a request.
 */
public class ResultSource {
    public final CompletableTask result = new CompletableTask();

    public boolean trySetResult(Object value) {
        return result.trySetResult(value);
    }

    public boolean trySetException(Exception exception) {
        return result.trySetException(exception);
    }
}
