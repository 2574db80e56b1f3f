package collect;

import com.google.common.collect.ImmutableList;

/**
 * Guava's empty immutable list and its iterator under the names these callers read them from.
 */
public final class FixedList {
    public static final ImmutableList EMPTY = ImmutableList.of();
    public static final FixedListIterator EMPTY_ITERATOR = new BaseList.Cursor(EMPTY.listIterator());

    private FixedList() {
    }
}
