package decoder;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/**
 * ExoPlayer's DecoderInputBuffer: the data of one sample for a decoder.
 */
public class InputBuffer extends DecoderInputBuffer {

    public InputBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }

    /** Whether the flag (a C.BUFFER_FLAG_* bit) is set on this buffer. */
    public final boolean hasFlag(int flag) {
        return getFlag(flag);
    }
}
