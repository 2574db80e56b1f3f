/*
 * Caches the IndexedMap hash code in cachedHash and resets it to zero before each overridden
 * mutator delegates, so the next hashCode call recomputes it.
 */
package app.io.stream;

import collection.IndexedMap;
import collection.SimpleIndexedMap;

public final class CachedHashArrayMap<K, V> extends IndexedMap<K, V> {
    public int cachedHash;

    @Override
    public void clear() {
        cachedHash = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // Zero also means "not computed", so a map whose real hash is 0 recomputes on every call.
        if (cachedHash == 0) {
            cachedHash = super.hashCode();
        }
        return cachedHash;
    }

    @Override
    public void putAll(SimpleIndexedMap met) {
        cachedHash = 0;
        super.putAll(met);
    }

    @Override
    public V removeAt(int index) {
        cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public V setValueAt(int index, V value) {
        cachedHash = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public V put(K key, V value) {
        cachedHash = 0;
        return super.put(key, value);
    }
}
