package wrappers;

/**
 * Wraps a platform object (a content info) or a kind number for the compat layer that hands it on.
 */
public final class CompatWrapper {
    public final Object value;

    public CompatWrapper(Object value) {
        this.value = value;
    }
}
