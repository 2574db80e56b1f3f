package primitives;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

import com.google.common.primitives.Ints;

/**
 * A part of an int array seen as a list of Integers (Guava's Ints.asList), under the name these callers use.
 */
public final class IntArrayList extends AbstractList<Integer> implements RandomAccess {
    private final List<Integer> target;

    public IntArrayList(int start, int end, int[] array) {
        this.target = Ints.asList(array).subList(start, end);
    }

    @Override
    public Integer get(int index) {
        return target.get(index);
    }

    @Override
    public Integer set(int index, Integer element) {
        return target.set(index, element);
    }

    @Override
    public int size() {
        return target.size();
    }
}
