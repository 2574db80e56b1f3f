package app.storage;

/**
 * A step that takes one value, such as an open database, and returns what it reads from it.
 */
public interface QueryFunction {

    Object apply(Object in);
}
