package decoding;

import com.google.android.exoplayer2.extractor.Extractor;

/**
 * ExoPlayer's Extractor: reads a container's samples from an input.
 */
public interface StreamExtractor extends Extractor {
}
