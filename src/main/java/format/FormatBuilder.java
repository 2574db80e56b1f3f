package format;

import java.util.List;

import com.google.android.exoplayer2.Format;

/**
 * The fields of a caption track's format as these callers fill them in; build gives ExoPlayer's Format.
 */
public final class FormatBuilder {
    public String sampleMimeType;
    public String language;
    public int accessibilityChannel = Format.NO_VALUE;
    public List<byte[]> initializationData;

    public Format build() {
        return new Format.Builder()
                .setSampleMimeType(sampleMimeType)
                .setLanguage(language)
                .setAccessibilityChannel(accessibilityChannel)
                .setInitializationData(initializationData)
                .build();
    }
}
