package app.player;

import app.tasks.VideoSize;

/**
 * Told of changes of a player's state.
 */
public interface PlayerListener {

    void onVideoSizeChanged(VideoSize videoSize);
}
