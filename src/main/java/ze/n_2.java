package ze;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's empty list (emptyList()) under the name these callers read it from.
 */
public final class n_2 {
    public static final List x = CollectionsKt.emptyList();

    private n_2() {
    }
}
