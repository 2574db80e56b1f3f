package app.player;

import app.serial.MultiModeHandler;

/**
 * The clipping of a media item; CREATOR rebuilds one from a Bundle.
 */
public abstract class ClippingBase implements BundleValue {

    public static final BundleCreator CREATOR = new MultiModeHandler(28);
}
