package inject;

import java.util.concurrent.Callable;

/**
 * Stand-in for the lazy value of Firebase's component runtime (not served here): made by its
 * factory on the first get, then kept.
 */
public class LazyValue<T> {
    private Callable<T> factory;
    private T value;

    public LazyValue(Callable<T> factory) {
        this.factory = factory;
    }

    public synchronized T get() {
        if (factory != null) {
            try {
                value = factory.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            factory = null;
        }
        return value;
    }
}
