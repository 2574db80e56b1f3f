package collection;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * androidx.collection's ArrayMap under the name these callers extend; putAll of a SimpleIndexedMap goes
 * through the overload they override.
 */
public class IndexedMap<K, V> extends ArrayMap<K, V> {

    public void putAll(SimpleIndexedMap<? extends K, ? extends V> map) {
        super.putAll(map);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        if (map instanceof SimpleIndexedMap) {
            putAll((SimpleIndexedMap<? extends K, ? extends V>) map);
        } else {
            super.putAll(map);
        }
    }
}
