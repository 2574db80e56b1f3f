package collect;

import java.util.AbstractList;
import java.util.Collections;
import java.util.RandomAccess;

/**
 * An immutable list (Guava's ImmutableList) under the name these callers keep one in, with the shared empty
 * list and the iterator of an empty list.
 */
public abstract class FixedList extends AbstractList<Object> implements RandomAccess {
    public static final FixedList EMPTY = new ArrayFixedList(new Object[0]);
    public static final FixedListIterator EMPTY_ITERATOR = new BaseList.Cursor(Collections.emptyList().listIterator());
}
