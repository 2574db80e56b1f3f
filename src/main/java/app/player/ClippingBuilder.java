package app.player;

/**
 * The settings of a ClippingConfiguration while it is built; by default nothing is clipped.
 */
public final class ClippingBuilder {

    public long startPositionUs;
    public long endPositionUs = Long.MIN_VALUE;
    public boolean relativeToLiveWindow;
    public boolean relativeToDefaultPosition;
    public boolean startsAtKeyFrame;
}
