package futures;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Guava's ListenableFuture under the name these callers use.
 */
public interface ResultFuture extends ListenableFuture<Object> {
}
