package collect;

import java.util.ListIterator;

/**
 * A list iterator that cannot change its list (Guava's UnmodifiableListIterator), under the name these callers
 * keep one in.
 */
public interface ListCursor extends ListIterator {
}
