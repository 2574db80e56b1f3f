// Stands in for the player library's listener event (its internals, merged into the app's
// TaskRunnable): which event a collector sends, by kind.
package app.events;

public final class EventInvoker {
    public final int kind;

    public EventInvoker(int kind) {
        this.kind = kind;
    }
}
