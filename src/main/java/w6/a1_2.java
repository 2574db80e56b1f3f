package w6;

import com.google.android.exoplayer2.PlaybackParameters;

/**
 * ExoPlayer's PlaybackParameters (playback parameters) as a player's short-named members pass it.
 */
public final class a1_2 {

    public final PlaybackParameters parameters;

    public a1_2(PlaybackParameters parameters) {
        this.parameters = parameters;
    }
}
