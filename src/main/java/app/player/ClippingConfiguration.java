package app.player;

/**
 * The part of a media item that plays: from startPositionUs to endPositionUs (Long.MIN_VALUE for
 * the end of the item).
 */
public final class ClippingConfiguration extends ClippingBase {

    public static final ClippingConfiguration DEFAULT = new ClippingConfiguration(new ClippingBuilder());

    public final long startPositionUs;
    public final long endPositionUs;
    public final boolean relativeToLiveWindow;
    public final boolean relativeToDefaultPosition;
    public final boolean startsAtKeyFrame;

    public ClippingConfiguration(ClippingBuilder builder) {
        startPositionUs = builder.startPositionUs;
        endPositionUs = builder.endPositionUs;
        relativeToLiveWindow = builder.relativeToLiveWindow;
        relativeToDefaultPosition = builder.relativeToDefaultPosition;
        startsAtKeyFrame = builder.startsAtKeyFrame;
    }
}
