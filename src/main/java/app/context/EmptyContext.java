/*
 * Singleton context with no elements: get returns null, minusKey and fold hand back their input
 * unchanged, and plus returns the other context as it is.
 */
package app.context;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;

import runtime.Intrinsics;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    /**
     * Keeps the singleton unique after deserialization, so identity checks against INSTANCE, as in
     * ContextElement.plus and PLUS_FOLD, still hold.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter("context", coroutineContext);
        return coroutineContext;
    }

    @Override
    public final Element get(Key key) {
        Intrinsics.checkNotNullParameter("key", key);
        return null;
    }

    @Override
    public final int hashCode() {
        // A fixed hash of 0 fits a singleton that has only one instance to compare.
        return 0;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return obj;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        Intrinsics.checkNotNullParameter("key", key);
        return this;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
