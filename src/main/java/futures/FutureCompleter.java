package futures;

/**
 * Completes the future handed out for an asynchronous operation (androidx.concurrent's
 * CallbackToFutureAdapter.Completer): set, setException and setCancelled each settle it once.
 */
public final class FutureCompleter {
    /** A label of the operation, for the future's toString. */
    public Object tag;
    public CompleterFuture future;
    /** Completed when the completer is set, so that cancelling it no longer matters. */
    public ResolvableResult cancellation;

    public boolean set(Object value) {
        boolean done = future != null && future.delegate.set(value);
        release();
        return done;
    }

    public boolean setException(Throwable throwable) {
        boolean done = future != null && future.delegate.setException(throwable);
        release();
        return done;
    }

    public boolean setCancelled() {
        boolean done = future != null && future.delegate.cancel(true);
        release();
        return done;
    }

    private void release() {
        tag = null;
        future = null;
        if (cancellation != null) {
            cancellation.set(null);
        }
    }
}
