package callback;

/**
 * Holds the callback that deferred events are delivered to; it may be replaced at any time, and
 * each event goes to the one held when it is delivered.
 */
public class CallbackDispatcher {
    public EventCallback callback;

    public CallbackDispatcher(EventCallback callback) {
        this.callback = callback;
    }
}
