package g2;

/**
 * Empties a pooled object before it is used again.
 */
public interface ListResetter {

    void reset(Object pooled);
}
