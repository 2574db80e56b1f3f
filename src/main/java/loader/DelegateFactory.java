package loader;

/**
 * The part a DelegatingLoader hands its data to; kind picks which.
 */
public final class DelegateFactory {

    public final int kind;

    public DelegateFactory(int kind) {
        this.kind = kind;
    }
}
