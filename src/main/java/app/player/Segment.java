package app.player;

/**
 * A media item as saved to a Bundle: its id, clipping, local configuration (null when not saved),
 * live settings and metadata.
 */
public final class Segment implements BundleValue {

    public final String mediaId;
    public final ClippingConfiguration clippingConfiguration;
    public final Object localConfiguration;
    public final MediaTiming liveConfiguration;
    public final Placement mediaMetadata;

    public Segment(String mediaId, ClippingConfiguration clippingConfiguration, Object localConfiguration,
                   MediaTiming liveConfiguration, Placement mediaMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
    }
}
