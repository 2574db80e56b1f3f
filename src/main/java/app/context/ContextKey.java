/*
 * Singleton key that FoldOperations uses to look up the continuation interceptor in a context.
 */
package app.context;

public final class ContextKey implements Key {
    public static final ContextKey INSTANCE = new ContextKey();
}
