package decoder;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/**
 * ExoPlayer's DecoderInputBuffer: the data of one sample for a decoder.
 */
public class InputBuffer extends DecoderInputBuffer {

    public InputBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
