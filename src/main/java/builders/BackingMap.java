package builders;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * A map filled while being built and read-only once built (Kotlin's MapBuilder, as buildMap { } makes it),
 * which keeps its entry count in size.
 */
public class BackingMap extends AbstractMap<Object, Object> {
    private final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();
    public boolean readOnly;
    public int size;

    public void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** Ends the building: the map is read-only from now on. */
    public BackingMap build() {
        checkMutable();
        readOnly = true;
        return this;
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();
        Object old = entries.put(key, value);
        size = entries.size();
        return old;
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        Object old = entries.remove(key);
        size = entries.size();
        return old;
    }

    @Override
    public void clear() {
        checkMutable();
        entries.clear();
        size = 0;
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.unmodifiableSet(entries.entrySet());
    }
}
