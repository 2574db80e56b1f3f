package holder;

/**
 * The shared state of an animated drawable: target is what loads its frames.
 */
public final class StateHolder {
    public final Object target;
    public final int kind;

    public StateHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
