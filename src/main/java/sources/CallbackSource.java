package sources;

/**
 * The current value that TaskRunnable kind 12 hands to each of its pending callbacks.
 */
public class CallbackSource {
    public volatile Object source;
}
