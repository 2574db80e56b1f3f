package c7;

import com.google.android.exoplayer2.extractor.TrackOutput;

/**
 * ExoPlayer's TrackOutput: receives the format and samples of one track.
 */
public interface TrackSink extends TrackOutput {
}
