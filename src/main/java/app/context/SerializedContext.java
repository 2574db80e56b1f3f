package app.context;

import java.io.Serializable;

/**
 * The serialized form of a combined context: its elements in order. Reading it back adds them up again,
 * starting from the empty context.
 */
public final class SerializedContext implements Serializable {
    private static final long serialVersionUID = 0L;

    public final CoroutineContext[] elements;

    public SerializedContext(CoroutineContext[] elements) {
        this.elements = elements;
    }

    private Object readResolve() {
        CoroutineContext result = EmptyContext.INSTANCE;
        for (CoroutineContext element : elements) {
            result = result.plus(element);
        }
        return result;
    }
}
