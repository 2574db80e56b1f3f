package collect;

import java.util.List;

import com.google.common.collect.ImmutableList;

/**
 * An immutable list over an array's elements (Guava's RegularImmutableList), reading through Guava's
 * ImmutableList.
 */
public final class ArrayFixedList extends FixedList {
    public static final ArrayFixedList EMPTY = new ArrayFixedList(new Object[0]);

    private final List<Object> target;

    public ArrayFixedList(Object[] elements) {
        this.target = ImmutableList.copyOf(elements);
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
