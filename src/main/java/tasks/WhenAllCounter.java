/*
 * Registered as the success, failure and cancel listener on each of count tasks. Each callback
 * bumps one tally under lock and then checks whether the tallies add up to count; the callback
 * that makes them match completes result.
 */
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.ExecutionException;

/**
 * Counts the outcomes of count tasks and completes result once all have finished: with null when
 * all succeeded, canceled when any was canceled and nothing failed, and failed otherwise.
 */
public final class WhenAllCounter implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    private final Object lock = new Object();
    private final int count;
    private final CompletableTask result;
    private int finished;
    private int failures;
    private int cancellations;
    /**
     * Only the last failure seen is kept; it becomes the cause of the ExecutionException.
     */
    private Exception failure;

    public WhenAllCounter(int count, CompletableTask result) {
        this.count = count;
        this.result = result;
    }

    @Override
    public void onSuccess(Object value) {
        synchronized (lock) {
            finished++;
            finishIfDone();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        synchronized (lock) {
            failures++;
            failure = exception;
            finishIfDone();
        }
    }

    @Override
    public void onCanceled() {
        synchronized (lock) {
            cancellations++;
            finishIfDone();
        }
    }

    private void finishIfDone() {
        // Exact equality: with count 3 the third outcome completes result, and any extra callback
        // pushes the sum past count. With count 0 no callback ever matches.
        if (finished + failures + cancellations != count) {
            return;
        }
        // A failure wins over a cancellation: one failed and one canceled out of 2 gives "1 out of
        // 2 underlying tasks failed".
        if (failure != null) {
            result.setException(new ExecutionException(failures + " out of " + count + " underlying tasks failed", failure));
        } else if (cancellations > 0) {
            result.cancel();
        } else {
            result.setResult(null);
        }
    }
}
