package builders;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * A list filled while being built (Kotlin's ListBuilder, as buildList { } makes it), whose list iterators are
 * BuiltListIterators.
 */
public final class BuiltList extends ArrayList<Object> {

    public BuiltList(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public ListIterator<Object> listIterator(int index) {
        return new BuiltListIterator(super.listIterator(index));
    }

    @Override
    public ListIterator<Object> listIterator() {
        return listIterator(0);
    }
}
