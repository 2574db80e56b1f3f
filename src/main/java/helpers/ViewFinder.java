package helpers;

import app.context.CoroutineContext;
import app.context.Element;
import app.context.EmptyContext;
import app.context.Key;

import java.util.Objects;

/**
 * The default get and minusKey of a single context element (Kotlin's CoroutineContext.Element), in the app's
 * own copy of the coroutine context types: an element holds only itself, under its key.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** The element when key is its key, else null. */
    public static Element get(Element element, Key key) {
        return Objects.equals(element.getKey(), key) ? element : null;
    }

    /** The empty context when key is the element's key, else the element unchanged. */
    public static CoroutineContext minusKey(Element element, Key key) {
        return Objects.equals(element.getKey(), key) ? EmptyContext.INSTANCE : element;
    }
}
