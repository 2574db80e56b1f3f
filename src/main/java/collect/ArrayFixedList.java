package collect;

import com.google.common.collect.ImmutableList;

/**
 * Guava's empty array-backed immutable list under the name these callers read it from.
 */
public final class ArrayFixedList {
    public static final ImmutableList EMPTY = ImmutableList.of();

    private ArrayFixedList() {
    }
}
