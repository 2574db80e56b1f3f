/*
 * Walks a LinkedEntryMap from its head by following nextNode, reading head only on the first call
 * to next. atStart marks that no node has been returned yet. onNodeRemoved steps current back, so
 * the following next resumes after the removed node.
 */
package collection;

import java.util.Iterator;

public final class ForwardIterator extends ListHost implements Iterator {

    public MapNode current;
    public boolean atStart;

    public final LinkedEntryMap map;

    public ForwardIterator(LinkedEntryMap linkedEntryMap) {
        map = linkedEntryMap;
        atStart = true;
    }

    @Override
    public final void onNodeRemoved(MapNode entry) {
        if (entry == current) {
            // A removed node with no predecessor puts the iterator back at the start, so the next
            // call rereads head.
            atStart = ((current = current.previousNode) == null);
        }
    }

    @Override
    public final boolean hasNext() {
        return (atStart) ? (map.head != null) : (current != null) && (current.nextNode != null);
    }

    @Override
    public final Object next() {
        if (atStart) {
            atStart = false;
            current = map.head;
        } else {
            current = (current != null) ? current.nextNode : null;
        }
        return current;
    }

}
