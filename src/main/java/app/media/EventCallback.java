package app.media;

/**
 * An event handed to each listener of a listener set.
 */
public interface EventCallback {

    void invoke(Object listener);
}
