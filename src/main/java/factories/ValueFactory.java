package factories;

/**
 * Makes a value each time it is asked.
 */
public interface ValueFactory {
    Object get();
}
