package di;

/**
 * A reference to an instance that is made when first asked for.
 */
public interface InstanceRef {
    Object get();
}
