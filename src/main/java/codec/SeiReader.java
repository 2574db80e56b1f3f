package codec;

import android.widget.EditText;

import java.util.List;

/**
 * Reads the closed captions carried in a video stream's SEI messages, one output per caption
 * format in closedCaptionFormats.
 */
public final class SeiReader {

    public final List closedCaptionFormats;
    /** The text field a holder of kind 3 keeps; null for a caption reader. */
    public final EditText editText;

    public SeiReader(List closedCaptionFormats) {
        this.closedCaptionFormats = closedCaptionFormats;
        this.editText = null;
    }

    public SeiReader(EditText editText) {
        this.closedCaptionFormats = java.util.Collections.emptyList();
        this.editText = editText;
    }
}
