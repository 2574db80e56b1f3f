/*
 * A single context entry that is itself a context and reports its Key.
 */
package app.context;

public interface Element extends CoroutineContext {
    Key getKey();
}
