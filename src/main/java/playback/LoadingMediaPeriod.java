package playback;

import extraction.ExtractorHolder;

/**
 * A media period loading from one stream: a sample buffer per track, and the extractor it reads
 * the stream with.
 */
public final class LoadingMediaPeriod {

    public SampleBuffer[] sampleBuffers = new SampleBuffer[0];
    public final ExtractorHolder extractorHolder = new ExtractorHolder();
}
