package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's removeAll(predicate) on a mutable list under the name these callers use.
 */
public final class ListUtils {

    private ListUtils() {
    }

    @SuppressWarnings("unchecked")
    public static boolean removeAll(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
