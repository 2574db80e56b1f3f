package inject;

import java.util.function.Supplier;

/**
 * A value made on first use, by the supplier, and kept after that (safe across threads).
 */
public final class LazyValue<T> {
    private Supplier<T> supplier;
    private volatile T value;

    public LazyValue(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public T get() {
        T result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    result = supplier.get();
                    value = result;
                    supplier = null;
                }
            }
        }
        return result;
    }
}
