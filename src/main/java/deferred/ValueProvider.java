package deferred;

/**
 * Gives a value when asked (a component provider, javax.inject's Provider); other names extend it.
 */
public interface ValueProvider {
    Object get();
}
