package coroutines;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's ContinuationImpl (the frame of a suspend function) under the name these callers extend.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    @SuppressWarnings("unchecked")
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
