package work;

import androidx.work.ListenableWorker;

/**
 * The outcome "run the work again later", as the worker code hands it to its future.
 */
public final class RetryResult implements WorkOutcome {
    @Override
    public ListenableWorker.Result toResult() {
        return ListenableWorker.Result.retry();
    }
}
