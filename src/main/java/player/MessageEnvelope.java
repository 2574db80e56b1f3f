package player;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * A message for a target on the playback thread: its type and payload, and whether it has been
 * handled.
 */
public final class MessageEnvelope {

    /** Handles the messages sent to it. */
    public interface Target {

        void handleMessage(int type, Object payload) throws ExoPlaybackException;
    }

    public final Target target;
    public final int type;
    public final Object payload;
    public boolean processed;
    public boolean delivered;

    public MessageEnvelope(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    /** Marks the message handled, delivered or not, and wakes whoever waits for it. */
    public synchronized void markProcessed(boolean delivered) {
        this.delivered |= delivered;
        this.processed = true;
        notifyAll();
    }
}
