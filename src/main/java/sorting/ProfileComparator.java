package sorting;

/**
 * One of the app's list orders, picked by kind, under the name these callers use: see ItemComparator.
 */
public final class ProfileComparator extends ItemComparator {

    public ProfileComparator(int kind) {
        super(kind);
    }
}
