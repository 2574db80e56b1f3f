/*
 * Keyed collection of elements, with lookup and removal by key, merging, and folding over its
 * elements.
 */
package app.context;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    Element get(Key key);

    CoroutineContext minusKey(Key key);

    CoroutineContext plus(CoroutineContext coroutineContext);

    Object fold(Object obj, Function2 function2);
}
