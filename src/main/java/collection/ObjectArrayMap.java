package collection;

/**
 * The objects a view model keeps, in an array of which the first size slots are used.
 */
public final class ObjectArrayMap {
    public Object[] array = new Object[10];
    public int size;
}
