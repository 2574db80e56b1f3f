package collect;

/**
 * The iterator of an immutable list under the name these callers keep one in: see ListCursor.
 */
public interface FixedListIterator extends ListCursor {
}
