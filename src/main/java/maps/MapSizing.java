package maps;

import kotlin.collections.MapsKt;

/**
 * Kotlin's mapCapacity (the HashMap capacity that holds n entries) under the name these callers use.
 */
public class MapSizing {

    protected MapSizing() {
    }

    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
