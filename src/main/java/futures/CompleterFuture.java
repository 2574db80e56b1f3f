/*
 * Wraps a ResolvableResult so that each future method shown, listeners and toString included,
 * answers from delegate. Only cancel does more: when cancellation succeeds, it also clears the
 * completer's links.
 */
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The future handed out for an asynchronous operation (androidx.concurrent's CallbackToFutureAdapter
 * SafeFuture): its result comes from the completer, through delegate.
 */
public final class CompleterFuture implements ListenableFuture<Object> {
    /**
     * Holds the outcome that get, isDone, isCancelled and the listeners all read.
     */
    public final ResolvableResult delegate = new ResolvableResult();
    private final FutureCompleter completer;

    public CompleterFuture(FutureCompleter completer) {
        this.completer = completer;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Only a cancel that the delegate accepts clears the completer; a false result leaves its
        // tag and future as they were.
        boolean cancelled = delegate.cancel(mayInterruptIfRunning);
        if (cancelled) {
            // Drops the completer's label and its reference back to this future once the future is
            // cancelled.
            completer.tag = null;
            completer.future = null;
        }
        return cancelled;
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
