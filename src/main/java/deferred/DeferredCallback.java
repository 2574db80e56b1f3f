package deferred;

/**
 * Told when a deferred component becomes available, with its provider.
 */
public interface DeferredCallback {
    void handle(DeferredValue value);
}
