package futures;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * A future completed from outside (androidx.concurrent's ResolvableFuture), under the name these callers
 * create one with new.
 */
public final class ResolvableResult extends AbstractResolvableFuture<Object> {

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
