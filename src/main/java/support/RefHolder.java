package support;

/**
 * Holds a reference to the object a released buffer goes back to.
 */
public final class RefHolder {
    public Object target;

    public RefHolder(Object target) {
        this.target = target;
    }
}
