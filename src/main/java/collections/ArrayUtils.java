package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's lastIndex of a list under the name these callers use.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }
}
