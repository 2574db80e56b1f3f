/*
 * Holds playback flags and four fixed sample rates; the constructor passes its argument straight
 * to BaseRenderer.
 */
package app.media.renderer;

public final class AudioRenderer extends BaseRenderer {

    public int pendingSampleCount;
    public boolean isStarted;
    public boolean hasPendingFormat;

    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};

    public AudioRenderer(Object obj) {
        super(obj);
    }
}
