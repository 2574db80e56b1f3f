package collections;

import java.util.Map;

import tuples.IndexPair;

/**
 * Kotlin's mapCapacity and putAll(pairs) under the names these callers use.
 */
public final class CollectionUtils extends maps.MapSizing {

    private CollectionUtils() {
    }

    /** Puts each pair's second under its first. */
    @SuppressWarnings("unchecked")
    public static void putPairs(Map map, IndexPair[] pairs) {
        for (IndexPair pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }
}
