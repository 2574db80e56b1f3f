package errors;

import java.util.List;

/**
 * The error a pooling-container walk raises when a view still holds release listeners.
 */
public final class ListenerErrors {

    private ListenerErrors() {
    }

    public static IllegalStateException createNonEmptyException(int lastIndex, List listeners) {
        return new IllegalStateException("View still holds " + (lastIndex + 1) + " pooling container listeners: " + listeners);
    }
}
