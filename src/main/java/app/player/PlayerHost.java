package app.player;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * A player being released, told how its release ended.
 */
public interface PlayerHost {

    void reportError(ExoPlaybackException error);

    void finish();
}
