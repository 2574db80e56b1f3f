/*
 * Serializable lazy supplier that calls its delegate on the first get, returns the cached result
 * afterwards and keeps the delegate for later printing.
 */
package functional;

import java.io.Serializable;

import strings.StringUtils;

public final class MemoizingSupplier<T> implements Supplier<T>, Serializable {
    /**
     * Both cache fields are transient, so a deserialized copy starts uninitialized and calls the
     * delegate again on its first get.
     */
    public transient T value;
    public transient volatile boolean initialized;
    public final Supplier<T> delegate;

    public MemoizingSupplier(Supplier<T> supplier) {
        this.delegate = supplier;
    }

    @Override
    public final T get() {
        if (!this.initialized) {
            synchronized (this) {
                // The second check under the lock keeps concurrent first calls from invoking the
                // delegate twice, and value is written before the volatile flag is published.
                if (!this.initialized) {
                    T t = this.delegate.get();
                    this.value = t;
                    this.initialized = true;
                    return t;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj;
        if (this.initialized) {
            String valueText = String.valueOf(this.value);
            obj = StringUtils.concat(valueText.length() + 25, "<supplier that returned ", valueText, ">");
        } else {
            obj = this.delegate;
        }
        String text = String.valueOf(obj);
        return StringUtils.concat(text.length() + 19, "Suppliers.memoize(", text, ")");
    }
}
