package app.work.workers;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import work.WorkOutcome;

/**
 * The future a worker completes with its result: set and j take a result (or an outcome that
 * stands for one), l follows another future.
 */
public final class WorkFuture {
    public final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();

    public boolean set(Object result) {
        if (result instanceof WorkOutcome) {
            return future.set(((WorkOutcome) result).toResult());
        }
        return future.set((ListenableWorker.Result) result);
    }

    public boolean j(Object result) {
        return set(result);
    }

    public boolean l(Object other) {
        return future.setFuture((ListenableFuture<? extends ListenableWorker.Result>) other);
    }
}
