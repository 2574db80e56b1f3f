package playback;

import handlers.CallbackHolder;

/**
 * The samples read for one track of a media period, with the format they are in and the DRM
 * session that decrypts them (null when none).
 */
public final class SampleBuffer {

    public Object format;
    public CallbackHolder session;
    /** Told when the DRM session is acquired or released. */
    public Object eventDispatcher;
    public int length;

    /** Drops every sample; with resetUpstreamFormat the format is forgotten too. */
    public void reset(boolean resetUpstreamFormat) {
        length = 0;
        if (resetUpstreamFormat) {
            format = null;
        }
    }
}
