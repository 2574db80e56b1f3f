package comparators;

/**
 * One of the app's list orders, picked by kind, under the name these callers use: see sorting.ItemComparator.
 */
public final class IndexedComparator extends sorting.ItemComparator {

    public IndexedComparator(int kind) {
        super(kind);
    }
}
