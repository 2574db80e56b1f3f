package events;

/**
 * The two parts of an event for an EventHandler.
 */
public final class EventArgs {
    public final Object first;
    public final Object second;

    public EventArgs(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
