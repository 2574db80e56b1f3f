package c7;

import com.google.android.exoplayer2.extractor.SeekMap;

/**
 * ExoPlayer's SeekMap: where in a stream each time can be found.
 */
public interface SeekTable extends SeekMap {
}
