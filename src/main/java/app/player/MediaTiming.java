package app.player;

import com.google.android.exoplayer2.MediaItem;

/**
 * The live playback settings of a media item: target, least and most offset in milliseconds and
 * the least and most playback speed; unset values are ExoPlayer's unset markers.
 */
public final class MediaTiming implements BundleValue {

    public static final MediaTiming DEFAULT = new MediaTiming(MediaItem.LiveConfiguration.UNSET.targetOffsetMs,
            MediaItem.LiveConfiguration.UNSET.minOffsetMs, MediaItem.LiveConfiguration.UNSET.maxOffsetMs,
            MediaItem.LiveConfiguration.UNSET.minPlaybackSpeed, MediaItem.LiveConfiguration.UNSET.maxPlaybackSpeed);

    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;

    public MediaTiming(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed,
                       float maxPlaybackSpeed) {
        this.targetOffsetMs = targetOffsetMs;
        this.minOffsetMs = minOffsetMs;
        this.maxOffsetMs = maxOffsetMs;
        this.minPlaybackSpeed = minPlaybackSpeed;
        this.maxPlaybackSpeed = maxPlaybackSpeed;
    }
}
