package app.context;

/**
 * Identifies one kind of element of a CoroutineContext; each element reports its key and a
 * context holds at most one element per key.
 */
public interface Key {
}
