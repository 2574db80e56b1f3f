package sorting;

/**
 * One of the app's list orders, picked by kind, under the name these callers use: see ItemComparator.
 */
public final class EntryComparator extends ItemComparator {

    public EntryComparator(int kind) {
        super(kind);
    }
}
