/*
 * Owns a SettableFuture and completes it with either a value or a failure.
 */
package app.work.future;

import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Completes the future a progress update returns.
 */
public final class FutureCompleter {
    public final SettableFuture<Void> future = SettableFuture.create();

    /**
     * Returns false if the future was already completed, so only the first completion counts.
     */
    public boolean set(Void value) {
        return future.set(value);
    }

    public boolean setException(Throwable throwable) {
        return future.setException(throwable);
    }
}
