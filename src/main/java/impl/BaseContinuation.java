package impl;

import app.context.Continuation;

/**
 * A suspend block that builds its own frame, as Kotlin's BaseContinuationImpl does, in the app's own copy of
 * the coroutine types (app.context).
 */
public interface BaseContinuation {
    Continuation create(Continuation receiver, Continuation completion);
}
