package d9;

/**
 * Told the results its source produces.
 */
public interface ResultListener {
}
