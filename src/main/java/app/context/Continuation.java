/*
 * Receives a result through resumeWith and reports the context it runs in.
 */
package app.context;

public interface Continuation {
    void resumeWith(Object obj);

    CoroutineContext getContext();
}
