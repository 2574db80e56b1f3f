package util.range;

import java.util.Iterator;

/**
 * The ints from first, step by step, up to last. last is the final value actually reached (to
 * itself, or the last step before it), so the iterator ends exactly there.
 */
public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int from, int to, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = from;
        this.last = lastReached(from, to, step);
        this.step = step;
    }

    private static int mod(int a, int b) {
        int m = a % b;
        return m >= 0 ? m : m + b;
    }

    /** The last value of from, from + step, ... that does not pass to. */
    private static int lastReached(int from, int to, int step) {
        if (step > 0) {
            return from >= to ? to : to - mod(mod(to, step) - mod(from, step), step);
        }
        return from <= to ? to : to + mod(mod(from, -step) - mod(to, -step), -step);
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
