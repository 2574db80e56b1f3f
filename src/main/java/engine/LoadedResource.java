package engine;

/**
 * A loaded resource: the object itself, and recycle to give its memory back once it is no longer
 * used.
 */
public interface LoadedResource {

    Object get();

    void recycle();
}
