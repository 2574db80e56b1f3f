package coroutines;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's ContinuationImpl (the frame of a suspend function) as these callers extend it, with invokeSuspend
 * under the name runStep.
 */
public abstract class SuspendStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    @SuppressWarnings("unchecked")
    public SuspendStep(Continuation completion) {
        super(completion);
    }

    public abstract Object runStep(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return runStep(result);
    }
}
