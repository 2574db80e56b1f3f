/*
 * Walks a chain of MapNode entries from a start node to an end node, forward or backward, and
 * keeps its cursor valid when the map unlinks a node during iteration. next returns the cursor and
 * steps it toward end. onNodeRemoved moves both the cursor and end off a node that is being
 * removed.
 */
package collection;

import java.util.Iterator;

public final class DirectionalIterator extends ListHost implements Iterator {

    public MapNode end;
    public MapNode next;
    // 0 walks forward along nextNode, any other value walks backward along previousNode.
    public final int direction;

    public DirectionalIterator(MapNode first, MapNode last, int direction) {
        this.direction = direction;
        end = last;
        next = first;
    }

    @Override
    public final void onNodeRemoved(MapNode entry) {
        // The removed node is both the cursor and the end, so the walk is over.
        if (end == entry && entry == next) {
            next = null;
            end = null;
        }
        if (end == entry) {
            // end moves one step back toward the start, against the direction of the walk.
            end = direction == 0 ? entry.previousNode : entry.nextNode;
        }
        if (next == entry) {
            // If the removed cursor was the last node, or end is already gone, nothing is left to
            // visit; otherwise the cursor steps past the removed node.
            next = (next == end || end == null) ? null : nextNode(next);
        }
    }

    public final MapNode nextNode(MapNode entry) {
        MapNode node;
        switch (direction) {
            case 0:
                node = entry.nextNode;
                return node;
            default:
                node = entry.previousNode;
                return node;
        }
    }

    @Override
    public final boolean hasNext() {
        return next != null;
    }

    @Override
    public final Object next() {
        MapNode node = next;
        // Once the returned node is end, the cursor becomes null and hasNext turns false.
        next = (next != this.end && this.end != null) ? nextNode(next) : null;
        return node;
    }
}
