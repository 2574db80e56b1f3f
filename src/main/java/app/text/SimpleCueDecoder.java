package app.text;

import java.util.ArrayDeque;

/**
 * A cue decoder that keeps its spare output buffers (at most two) in availableBuffers.
 */
public class SimpleCueDecoder implements BufferOwner {

    public final ArrayDeque<SubtitleOutputBuffer> availableBuffers = new ArrayDeque<>();
}
