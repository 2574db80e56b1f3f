package player;

/**
 * One kind of event a player's event collector sends to its listeners.
 */
public final class ListenerEvent {

    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
