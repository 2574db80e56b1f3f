/*
 * Wraps a media item's ExoPlayer metadata as a BundleValue; CREATOR rebuilds one from a Bundle
 * through MediaMetadata's own creator.
 */
package app.player;

import com.google.android.exoplayer2.MediaMetadata;

/**
 * The metadata of a media item (ExoPlayer's MediaMetadata).
 */
public final class Placement implements BundleValue {

    /**
     * Stands for an item with no metadata set.
     */
    public static final Placement DEFAULT = new Placement(MediaMetadata.EMPTY);
    public static final BundleCreator CREATOR = bundle -> new Placement(MediaMetadata.CREATOR.fromBundle(bundle));

    public final MediaMetadata metadata;

    public Placement(MediaMetadata metadata) {
        this.metadata = metadata;
    }
}
