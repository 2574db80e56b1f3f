package app.collections;

import java.util.List;

/**
 * An unmodifiable list (Guava's ImmutableList, as the billing library bundles it) under the name these callers
 * keep one in.
 */
public interface FixedList extends List {
}
