package work;

import androidx.work.ListenableWorker;

/**
 * The outcome "run the work again later", as the delegate-finished path names it.
 */
public final class CharSequences implements WorkOutcome {
    @Override
    public ListenableWorker.Result toResult() {
        return ListenableWorker.Result.retry();
    }
}
