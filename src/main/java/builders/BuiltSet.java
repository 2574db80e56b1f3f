package builders;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * A set filled while being built and read-only once built (Kotlin's SetBuilder, as buildSet { } makes it): its
 * elements are the keys of backing.
 */
public final class BuiltSet extends AbstractSet<Object> {
    public static final BuiltSet EMPTY = new BuiltSet();

    static {
        EMPTY.backing.build();
    }

    public final BackingMap backing = new BackingMap();

    @Override
    public boolean add(Object element) {
        return backing.put(element, Boolean.TRUE) == null;
    }

    @Override
    public boolean remove(Object element) {
        return backing.remove(element) != null;
    }

    @Override
    public boolean contains(Object element) {
        return backing.containsKey(element);
    }

    @Override
    public Iterator<Object> iterator() {
        return backing.keySet().iterator();
    }

    @Override
    public int size() {
        return backing.size();
    }
}
