package app.events;

import com.google.android.exoplayer2.util.FlagSet;

import app.player.PlayerListener;

/**
 * Told, once a listener set has sent all the events of one iteration, which events one listener
 * was sent (ExoPlayer's ListenerSet.IterationFinishedEvent under the name its callers use).
 */
public interface IterationCallback {
    void onIterationFinished(PlayerListener listener, FlagSet flags);
}
