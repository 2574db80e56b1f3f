/*
 * Immutable key-value entry that is also a link in the doubly linked chain. Equality and the hash
 * use only key and value, never the links, and setValue always throws.
 */
package collection;

import java.util.Map;

public final class MapNode implements Map.Entry {

    public MapNode nextNode;
    public MapNode previousNode;

    public final Object key;
    public final Object value;

    public MapNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        // A null key or value in this node throws NullPointerException here.
        return object == this || (object instanceof MapNode) && key.equals(((MapNode) object).key) && value.equals(((MapNode) object).value);
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        // Example: a key hashing to 6 and a value hashing to 3 give 6 ^ 3 = 5.
        return key.hashCode() ^ value.hashCode();
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }

}
