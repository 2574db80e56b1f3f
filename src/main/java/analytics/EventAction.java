package analytics;

/**
 * A player analytics event, by kind, for EventCollector.sendEvent.
 */
public final class EventAction {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }
}
