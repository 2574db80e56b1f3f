package app.player.analytics;

/**
 * One kind of event an AnalyticsCollector sends to its listeners.
 */
public final class ListenerEvent {

    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
