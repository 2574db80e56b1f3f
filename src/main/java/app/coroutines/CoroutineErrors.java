package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * kotlinx.coroutines' handleCoroutineException (the context's handler, else the thread's uncaught-exception
 * handler) under the name these callers use.
 */
public final class CoroutineErrors {

    private CoroutineErrors() {
    }

    /** A context that is not one of kotlin's (the app's own empty context) stands for the empty one. */
    public static void handleUncaught(Object context, Throwable exception) {
        CoroutineContext given = context instanceof CoroutineContext ? (CoroutineContext) context : EmptyCoroutineContext.INSTANCE;
        CoroutineExceptionHandlerKt.handleCoroutineException(given, exception);
    }
}
