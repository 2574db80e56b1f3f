package app.collections;

import java.util.AbstractList;
import java.util.List;

import com.google.common.collect.ImmutableList;

/**
 * Guava's ImmutableList.of under the name these callers use.
 */
public final class FixedLists {

    private FixedLists() {
    }

    public static FixedList of(Object element) {
        return new Held(ImmutableList.of(element));
    }

    /** Hands every read on to the immutable list. */
    private static final class Held extends AbstractList implements FixedList {
        private final List target;

        Held(List target) {
            this.target = target;
        }

        @Override
        public Object get(int index) {
            return target.get(index);
        }

        @Override
        public int size() {
            return target.size();
        }
    }
}
