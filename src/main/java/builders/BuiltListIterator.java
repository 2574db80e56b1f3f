package builders;

import java.util.ListIterator;

/**
 * The list iterator of a BuiltList: hands every call on to the list's own iterator. BaseList's cursor hands its
 * calls on the same way.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BuiltListIterator implements ListIterator {
    private final ListIterator target;

    public BuiltListIterator(ListIterator target) {
        this.target = target;
    }

    @Override
    public boolean hasNext() {
        return target.hasNext();
    }

    @Override
    public Object next() {
        return target.next();
    }

    @Override
    public boolean hasPrevious() {
        return target.hasPrevious();
    }

    @Override
    public Object previous() {
        return target.previous();
    }

    @Override
    public int nextIndex() {
        return target.nextIndex();
    }

    @Override
    public int previousIndex() {
        return target.previousIndex();
    }

    @Override
    public void remove() {
        target.remove();
    }

    @Override
    public void set(Object element) {
        target.set(element);
    }

    @Override
    public void add(Object element) {
        target.add(element);
    }
}
