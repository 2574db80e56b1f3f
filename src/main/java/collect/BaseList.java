package collect;

import java.util.ListIterator;

import com.google.common.collect.ImmutableList;

/**
 * The empty iterator of an immutable list (Guava's) under the name these callers read it from.
 */
public final class BaseList {
    public static final ListCursor EMPTY_CURSOR = new Cursor(ImmutableList.of().listIterator());

    private BaseList() {
    }

    /** Hands every read on to an unmodifiable list iterator of Guava's. */
    static final class Cursor implements FixedListIterator {
        private final ListIterator target;

        Cursor(ListIterator target) {
            this.target = target;
        }

        @Override
        public boolean hasNext() {
            return target.hasNext();
        }

        @Override
        public Object next() {
            return target.next();
        }

        @Override
        public boolean hasPrevious() {
            return target.hasPrevious();
        }

        @Override
        public Object previous() {
            return target.previous();
        }

        @Override
        public int nextIndex() {
            return target.nextIndex();
        }

        @Override
        public int previousIndex() {
            return target.previousIndex();
        }

        @Override
        public void remove() {
            target.remove();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void set(Object element) {
            target.set(element);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void add(Object element) {
            target.add(element);
        }
    }
}
