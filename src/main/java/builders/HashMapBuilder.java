package builders;

/**
 * Kotlin's MapBuilder under the name these callers use, with the shared empty, read-only map: see BackingMap.
 */
public final class HashMapBuilder extends BackingMap {
    public static final HashMapBuilder EMPTY = new HashMapBuilder();

    static {
        EMPTY.readOnly = true;
    }
}
