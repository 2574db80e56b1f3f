package collection;

import androidx.collection.SimpleArrayMap;

/**
 * androidx.collection's SimpleArrayMap under the name these callers use.
 */
public class SimpleIndexedMap<K, V> extends SimpleArrayMap<K, V> {
}
