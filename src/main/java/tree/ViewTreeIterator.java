/*
 * Keeps a stack of child iterators. next descends into each non-empty group by pushing the current
 * iterator. After a leaf, it climbs back up past every exhausted level, so hasNext only has to ask
 * the current iterator.
 */
package tree;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks every view below a root, depth first: each view comes before the views inside it (androidx.core's
 * TreeIterator over a ViewGroup's children).
 */
public final class ViewTreeIterator implements Iterator<View> {
    private final ArrayDeque<Iterator<?>> stack = new ArrayDeque<>();
    private Iterator<?> iterator;

    /** rootIterator gives the root's children. */
    public ViewTreeIterator(Iterator<?> rootIterator) {
        this.iterator = rootIterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public View next() {
        View item = (View) iterator.next();
        // Empty groups are treated like leaves, so an empty iterator is never made current.
        if (item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 0) {
            stack.push(iterator);
            iterator = children((ViewGroup) item);
        } else {
            // Example: a root holds group G (children a and b), then c. Returning G pushes the
            // root's iterator; b empties G's iterator and pops back to the root's; after c the
            // stack is empty and hasNext is false.
            while (!iterator.hasNext() && !stack.isEmpty()) {
                iterator = stack.pop();
            }
        }
        return item;
    }

    private static Iterator<View> children(ViewGroup group) {
        return new Iterator<View>() {
            private int index;

            @Override
            public boolean hasNext() {
                // The child count is read live, so children added or removed during the walk
                // change what is visited.
                return index < group.getChildCount();
            }

            @Override
            public View next() {
                View child = group.getChildAt(index++);
                if (child == null) {
                    // getChildAt gives null for an index past the end, which is reported as no
                    // element.
                    throw new NoSuchElementException();
                }
                return child;
            }
        };
    }
}
