package sorting;

/**
 * One of the app's list orders, picked by kind, under the name these callers use: see ItemComparator.
 */
public final class OverlayComparator extends ItemComparator {

    public OverlayComparator(int kind) {
        super(kind);
    }
}
