package arraymap;

import androidx.collection.ArrayMap;

/**
 * androidx.collection's ArrayMap under the name these callers use.
 */
public class SmallArrayMap<K, V> extends ArrayMap<K, V> {
}
