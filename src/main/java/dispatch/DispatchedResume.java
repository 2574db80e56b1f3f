package dispatch;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/**
 * kotlinx.coroutines' resumeCancellableWith (resuming an intercepted continuation through its dispatcher)
 * under the name these callers use.
 */
public final class DispatchedResume {

    private DispatchedResume() {
    }

    public static void resumeCancellable(Continuation continuation, Object result, Function1 onCancellation) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result, onCancellation);
    }
}
