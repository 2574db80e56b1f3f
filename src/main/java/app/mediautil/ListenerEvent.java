package app.mediautil;

import app.player.PlayerHost;

/**
 * Handles the end of a player's release.
 */
public interface ListenerEvent {

    void releasePlayer(PlayerHost player);
}
