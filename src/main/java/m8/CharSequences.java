package m8;

import com.google.android.exoplayer2.util.MimeTypes;

/**
 * ExoPlayer's MimeTypes.getTrackType under the name these callers use.
 */
public final class CharSequences {

    private CharSequences() {
    }

    public static int getTrackType(String mimeType) {
        return MimeTypes.getTrackType(mimeType);
    }
}
