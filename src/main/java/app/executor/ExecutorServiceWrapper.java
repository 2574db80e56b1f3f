/*
 * Exposes a ThreadPoolExecutor as a plain ExecutorService by forwarding each overridden call,
 * unchanged, to the one pool given at construction. All shutdown, termination and queue state
 * lives in that pool, so this wrapper keeps no state of its own. Callers that hold only the
 * interface type cannot reach the pool's tuning setters, but the public field still exposes the
 * pool directly.
 */
package app.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ExecutorServiceWrapper implements ExecutorService {
    /**
     * Ten seconds expressed in milliseconds, so 10000.
     */
    public static final long KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10);
    public static volatile int instanceCount = 0;
    /**
     * The pool every forwarded call goes to; it is fixed for the wrapper's lifetime.
     */
    public final ThreadPoolExecutor executor;

    /**
     * The pool is stored as given with no null check, so a null pool only fails, with a
     * NullPointerException, on the first forwarded call.
     */
    public ExecutorServiceWrapper(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.executor.awaitTermination(timeout, unit);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        // Blocks until every callable in the collection has finished, as the pool's own invokeAll
        // does.
        return this.executor.invokeAll(collection);
    }

    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit unit) throws InterruptedException {
        return this.executor.invokeAll(collection, timeout, unit);
    }

    @Override
    public final Object invokeAny(Collection callables) throws InterruptedException, ExecutionException {
        // Returns the result of one callable that completed without throwing; the others are
        // cancelled by the pool.
        return this.executor.invokeAny(callables);
    }

    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.executor.invokeAny(collection, timeout, unit);
    }

    @Override
    public final boolean isShutdown() {
        return this.executor.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.executor.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.executor.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Returns the tasks that were queued but never started, in the raw List type.
        return this.executor.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        return this.executor.submit(runnable);
    }

    @Override
    public final Future submit(Runnable runnable, Object result) {
        return this.executor.submit(runnable, result);
    }

    @Override
    public final Future submit(Callable callable) {
        return this.executor.submit(callable);
    }

    @Override
    public final String toString() {
        // Reports the wrapped pool's description, which includes its run state and task counts,
        // rather than the wrapper's identity.
        return this.executor.toString();
    }

}
