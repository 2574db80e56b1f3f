package app.collection;

import androidx.collection.ArrayMap;

/**
 * A small map (androidx ArrayMap) a parcel writer keeps its lookups in, keyed by class or method
 * name.
 */
public final class IntMap extends ArrayMap<String, Object> {
}
