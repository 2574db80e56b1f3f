package app.player;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArraySet;

import app.tasks.VideoSize;

/**
 * Gives a player's parts access to the player's state: its video size, its listeners and the
 * collector of its analytics events.
 */
public final class PlayerWrapper {

    public final Core player = new Core();

    /** The state of the player. */
    public static final class Core {

        public VideoSize videoSize;
        public final CopyOnWriteArraySet<PlayerListener> listeners = new CopyOnWriteArraySet<>();
        public final EventCollector eventCollector = new EventCollector();
    }

    /** Collects a player's analytics events; this player has no analytics listeners. */
    public static final class EventCollector {

        /** The time of an event that happens now, in milliseconds since boot. */
        public long currentEventTime() {
            return SystemClock.elapsedRealtime();
        }

        public void onVideoSizeChanged(VideoSize videoSize) {
        }

        public void sendEvent(long eventTime, int eventFlag, Object event) {
        }
    }
}
