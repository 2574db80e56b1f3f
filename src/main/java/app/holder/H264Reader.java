package app.holder;

import codec.SeiReader;

/**
 * Reads an H.264 video stream, with the captions its SEI reader finds.
 */
public final class H264Reader {

    public final SeiReader seiReader;
    public final boolean allowNonIdrKeyframes;
    public final boolean detectAccessUnits;

    public H264Reader(SeiReader seiReader, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
        this.seiReader = seiReader;
        this.allowNonIdrKeyframes = allowNonIdrKeyframes;
        this.detectAccessUnits = detectAccessUnits;
    }
}
