package app.media;

import com.google.android.exoplayer2.util.FlagSet;

/**
 * One listener of a listener set, with the events it has been sent since it was last told of the
 * whole iteration.
 */
public final class SubscriptionEntry {

    public final Object listener;
    public FlagSet.Builder events = new FlagSet.Builder();
    /** Set once the listener is removed; it gets no more events. */
    public boolean released;
    /** Set when events were sent that the listener has not yet been told of together. */
    public boolean pending;

    public SubscriptionEntry(Object listener) {
        this.listener = listener;
    }
}
