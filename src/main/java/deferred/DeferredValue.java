package deferred;

/**
 * The provider a deferred component hands over once it is available.
 */
public interface DeferredValue extends ValueProvider {
}
