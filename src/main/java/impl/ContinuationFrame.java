package impl;

import app.context.Continuation;
import app.context.CoroutineContext;

/**
 * A coroutine frame (Kotlin's ContinuationImpl) in the app's own copy of the coroutine types: it keeps its
 * completion and context, and caches its intercepted form in intercepted.
 */
public abstract class ContinuationFrame implements Continuation {
    public Continuation intercepted;
    protected final Continuation completion;
    private final CoroutineContext context;

    protected ContinuationFrame(Continuation completion, CoroutineContext context) {
        this.completion = completion;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }
}
