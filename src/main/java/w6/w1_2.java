package w6;

import com.google.android.exoplayer2.Timeline;

/**
 * ExoPlayer's Timeline (timeline) as a player's short-named members pass it.
 */
public final class w1_2 {

    public final Timeline timeline;

    public w1_2(Timeline timeline) {
        this.timeline = timeline;
    }
}
