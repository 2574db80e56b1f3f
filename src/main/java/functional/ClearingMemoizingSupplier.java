/*
 * Lazily computes a value once from a delegate supplier, caches it and then drops the delegate.
 * toString shows the delegate before the first get and the cached value after it.
 */
package functional;

import java.util.Objects;

import strings.StringUtils;

public final class ClearingMemoizingSupplier<T> implements Supplier<T> {
    public volatile Supplier<T> delegate;
    public volatile boolean initialized;
    public T value;

    @Override
    public final T get() {
        if (!this.initialized) {
            synchronized (this) {
                // The volatile flag is read again under the lock, so only one thread calls the
                // delegate. The value is written before the flag, so any reader that sees true
                // also sees the value. The delegate must be set before the first get, or
                // requireNonNull throws.
                if (!this.initialized) {
                    Supplier<T> supplier = this.delegate;
                    Objects.requireNonNull(supplier);
                    T t = supplier.get();
                    this.value = t;
                    this.initialized = true;
                    this.delegate = null;
                    return t;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj = this.delegate;
        if (obj == null) {
            String valueText = String.valueOf(this.value);
            obj = StringUtils.concat(valueText.length() + 25, "<supplier that returned ", valueText, ">");
        }
        String text = String.valueOf(obj);
        return StringUtils.concat(text.length() + 19, "Suppliers.memoize(", text, ")");
    }
}
