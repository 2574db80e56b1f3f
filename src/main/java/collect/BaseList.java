package collect;

import java.util.ListIterator;

import builders.BuiltListIterator;

import com.google.common.collect.ImmutableList;

/**
 * The empty iterator of an immutable list (Guava's) under the name these callers read it from.
 */
public final class BaseList {
    public static final ListCursor EMPTY_CURSOR = new Cursor(ImmutableList.of().listIterator());

    private BaseList() {
    }

    /** Hands every read on to an unmodifiable list iterator of Guava's. */
    static final class Cursor extends BuiltListIterator implements FixedListIterator {
        Cursor(ListIterator target) {
            super(target);
        }
    }
}
