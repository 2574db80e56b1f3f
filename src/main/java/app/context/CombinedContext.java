/*
 * Holds a context's elements as an array for serialization; when read back, readResolve returns
 * the context rebuilt from them instead of this object.
 */
package app.context;

import java.io.Serializable;

public final class CombinedContext implements Serializable {
    public final CoroutineContext[] elements;

    public CombinedContext(CoroutineContext[] elementArr) {
        this.elements = elementArr;
    }

    // Rebuilds the context from its serialized elements.
    private final Object readResolve() {
        // Because the rebuild folds from the empty context, an empty array yields
        // EmptyContext.INSTANCE itself.
        CoroutineContext coroutineContext = EmptyContext.INSTANCE;
        for (CoroutineContext coroutineContext2 : this.elements) {
            coroutineContext = coroutineContext.plus(coroutineContext2);
        }
        return coroutineContext;
    }
}
