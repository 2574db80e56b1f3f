package extractor;

import com.google.android.exoplayer2.extractor.SeekMap;

/**
 * ExoPlayer's SeekMap: where in a stream each time can be found.
 */
public interface SeekIndex extends SeekMap {
}
