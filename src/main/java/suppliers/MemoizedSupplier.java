package suppliers;

import registry.RegistrySupplier;

/**
 * Asks its supplier once, on the first get, and gives that same value afterwards.
 */
public final class MemoizedSupplier {
    private RegistrySupplier supplier;
    private volatile Object value;

    public MemoizedSupplier(RegistrySupplier supplier) {
        this.supplier = supplier;
    }

    public Object get() {
        Object result = value;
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
