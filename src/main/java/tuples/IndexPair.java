package tuples;

/**
 * A pair of values (Kotlin's first to second) as these callers build them for a map.
 */
public final class IndexPair {
    public final Object first;
    public final Object second;

    public IndexPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
