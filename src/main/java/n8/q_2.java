package n8;

import com.google.android.exoplayer2.video.VideoSize;

/**
 * ExoPlayer's VideoSize (video size) as a player's short-named members pass it.
 */
public final class q_2 {

    public final VideoSize size;

    public q_2(VideoSize size) {
        this.size = size;
    }
}
