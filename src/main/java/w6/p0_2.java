package w6;

import com.google.android.exoplayer2.MediaMetadata;

/**
 * ExoPlayer's MediaMetadata (media metadata) as a player's short-named members pass it.
 */
public final class p0_2 {

    public final MediaMetadata metadata;

    public p0_2(MediaMetadata metadata) {
        this.metadata = metadata;
    }
}
