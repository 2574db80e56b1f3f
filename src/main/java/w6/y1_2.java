package w6;

import com.google.android.exoplayer2.Tracks;

/**
 * ExoPlayer's Tracks (tracks) as a player's short-named members pass it.
 */
public final class y1_2 {

    public final Tracks tracks;

    public y1_2(Tracks tracks) {
        this.tracks = tracks;
    }
}
