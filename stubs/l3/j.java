// Neighbour of library internals merged into app.overlay.background.TaskRunnable2 (work scheduling, fragment
// effects, crash-report upload, ads): just enough for that code to compile, doing nothing harmful.
package l3;

import androidx.concurrent.futures.AbstractResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** A future completed from outside: with another future (l) or an error (k). */
public class j extends AbstractResolvableFuture<Object> {
    public boolean l(ListenableFuture<?> future) {
        return setFuture((ListenableFuture) future);
    }

    public boolean k(Throwable error) {
        return setException(error);
    }
}
