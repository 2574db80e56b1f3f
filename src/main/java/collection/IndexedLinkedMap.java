/*
 * Keeps a HashMap from key to node over LinkedEntryMap, so findEntry is a hash lookup instead of a
 * walk. remove unlinks the node and then drops its key from the index.
 */
package collection;

import java.util.HashMap;

public final class IndexedLinkedMap extends LinkedEntryMap {

    public final HashMap entries = new HashMap(); // <K, MapNode>

    @Override
    public final MapNode findEntry(Object k) {
        return (MapNode) entries.get(k);
    }

    @Override
    public final Object remove(Object k) {
        Object value = super.remove(k);
        entries.remove(k);
        return value;
    }

}
