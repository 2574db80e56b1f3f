package work;

import androidx.work.ListenableWorker;

/**
 * The outcome "the work failed", as the worker code hands it to its future.
 */
public final class FailureResult implements WorkOutcome {
    @Override
    public ListenableWorker.Result toResult() {
        return ListenableWorker.Result.failure();
    }
}
