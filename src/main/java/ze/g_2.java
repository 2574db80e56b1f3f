package ze;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's list builders under the short names these callers use: v is arrayListOf, y is listOf.
 */
public final class g_2 {

    private g_2() {
    }

    public static ArrayList v(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static List y(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
