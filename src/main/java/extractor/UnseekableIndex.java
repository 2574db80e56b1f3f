package extractor;

import com.google.android.exoplayer2.extractor.SeekMap;

/**
 * A SeekIndex of a stream that can only be played from its start.
 */
public final class UnseekableIndex extends SeekMap.Unseekable implements SeekIndex {

    public UnseekableIndex(long durationUs) {
        super(durationUs);
    }
}
