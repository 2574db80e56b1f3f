/*
 * Holds entries as a doubly linked chain of MapNode from head to tail with a size count, and
 * tracks live iterators in a weak map so they are told about removals. remove finds the node
 * through findEntry, notifies each registered iterator, then unlinks the node and fixes head or
 * tail. iterator() registers a forward DirectionalIterator spanning head to tail, and equals,
 * hashCode and toString all walk through it.
 */
package collection;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedEntryMap implements Iterable {

    /**
     * The keys are held weakly, so an iterator drops out of this map once nothing else references
     * it; only the key set is ever read.
     */
    public final WeakHashMap iterators = new WeakHashMap(); // <ListHost, Boolean>.
    public int size = 0;
    public MapNode head;
    public MapNode tail;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkedEntryMap)) {
            return false;
        }
        LinkedEntryMap other = (LinkedEntryMap) o;
        // Maps of different sizes are unequal without walking either chain.
        if (size != other.size) {
            return false;
        }
        Iterator<Map.Entry> iterator = iterator();
        Iterator<Map.Entry> otherIterator = other.iterator();
        while (iterator.hasNext() && otherIterator.hasNext()) {
            Map.Entry entry = iterator.next();
            Object To = otherIterator.next();
            // Entries are compared position by position, so the same entries in a different order
            // make the maps unequal.
            if (entry == null && To != null || entry != null && !entry.equals(To)) {
                return false;
            }
        }
        // Equal only when both walks end together.
        return !iterator.hasNext() && !otherIterator.hasNext();
    }

    /**
     * Linear walk from head that returns null when no key matches; a node holding a null key makes
     * the equals call throw NullPointerException.
     */
    public MapNode findEntry(Object key) {
        MapNode entry;
        MapNode p;
        for (p = head; p != null; p = p.nextNode) {
            if (p.key.equals(key)) {
                break;
            }
        }
        entry = p;
        return entry;
    }

    @Override
    public final int hashCode() {
        // Sums the entry hashes, wrapping on int overflow, so order does not matter. Example:
        // entries hashing to 3 and 5 give 8.
        int h = 0;
        Iterator<Map.Entry> iterator = iterator();
        while (iterator.hasNext()) {
            h += iterator.next().hashCode();
        }
        return h;
    }

    public Object remove(Object key) {
        MapNode entry = findEntry(key);
        if (entry == null) {
            return null;
        } else {
            // Iterators are notified while the node still has its links, so they can step off it
            // along nextNode or previousNode.
            size--;
            // Let live iterators step past the node before it is unlinked.
            if (!iterators.isEmpty()) {
                Iterator<ListHost> iterator = iterators.keySet().iterator();
                while (iterator.hasNext()) {
                    iterator.next().onNodeRemoved(entry);
                }
            }
            // The predecessor, or head when the entry is first, now skips over the entry.
            MapNode entryPrevious = entry.previousNode;
            if (entryPrevious != null) {
                entryPrevious.nextNode = entry.nextNode;
            } else {
                head = entry.nextNode;
            }
            // The successor, or tail when the entry is last, now points back past the entry.
            MapNode entryNext = entry.nextNode;
            if (entryNext != null) {
                entryNext.previousNode = entry.previousNode;
            } else {
                tail = entry.previousNode;
            }
            // Clearing the links detaches the node from the chain.
            entry.previousNode = null;
            entry.nextNode = null;
            return entry.value;
        }
    }

    @Override
    public final Iterator<Map.Entry> iterator() {
        // Each call registers a new iterator, so each iterator still referenced is told about
        // later removals.
        DirectionalIterator ascending = new DirectionalIterator(head, tail, 0);
        iterators.put(ascending, Boolean.FALSE);
        return ascending;
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder();
        b.append('[');
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            b.append(iterator.next().toString());
            if (iterator.hasNext()) {
                b.append(", ");
            }
        }
        b.append(']');
        return b.toString();
    }

}
