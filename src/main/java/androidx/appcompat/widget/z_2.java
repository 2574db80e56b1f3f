package androidx.appcompat.widget;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * A holder the library code merged into the app uses two ways: as a map builder (j puts, d builds
 * the immutable map, entries in insertion order) for the track overrides of
 * app.text.MultiServiceHandler, and as split options (x the limit, y the trimmer) read by
 * functional.SplittingIterator.
 */
public final class z_2 {
    /** The split limit. */
    public int x;
    /** The split trimmer. */
    public Object y;
    private final ImmutableMap.Builder<Object, Object> builder;

    public z_2(int expectedSize) {
        this.builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    /** put(key, value) */
    public z_2 j(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    /** build() */
    public Map<Object, Object> d() {
        return builder.build();
    }
}
