package stream;

import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

/**
 * The FLAC stream facts a frame header is checked against, taken from ExoPlayer's
 * FlacStreamMetadata: sample rate and its header code, channel count, largest block size in
 * samples and the bits-per-sample code.
 */
public final class StreamMetadata {
    public final int sampleRate;
    public final int sampleRateCode;
    public final int channels;
    public final int maxBlockSize;
    public final int bitsPerSampleCode;

    public StreamMetadata(FlacStreamMetadata metadata) {
        this.sampleRate = metadata.sampleRate;
        this.sampleRateCode = metadata.sampleRateLookupKey;
        this.channels = metadata.channels;
        this.maxBlockSize = metadata.maxBlockSizeSamples;
        this.bitsPerSampleCode = metadata.bitsPerSampleLookupKey;
    }
}
