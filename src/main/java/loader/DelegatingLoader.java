package loader;

/**
 * A loader that hands its models to a DelegateFactory; kind picks the data it gives.
 */
public final class DelegatingLoader implements Loader {

    public final DelegateFactory delegate;
    public final int kind;

    public DelegatingLoader(DelegateFactory delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
