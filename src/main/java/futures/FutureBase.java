package futures;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * androidx.concurrent's AbstractResolvableFuture under the name these callers use.
 */
public abstract class FutureBase<V> extends AbstractResolvableFuture<V> {
}
