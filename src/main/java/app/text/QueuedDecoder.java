package app.text;

import java.util.ArrayDeque;

/**
 * A decoder that works on its own thread: input buffers wait in queuedInputBuffers and released
 * output buffers go back to availableOutputBuffers; lock guards both and wakes the decoding thread.
 */
public class QueuedDecoder implements BufferOwner {

    public final Object lock = new Object();
    public final ArrayDeque<Object> queuedInputBuffers = new ArrayDeque<>();
    public final SubtitleOutputBuffer[] availableOutputBuffers;
    public int availableOutputBufferCount;

    public QueuedDecoder(int outputBufferCount) {
        availableOutputBuffers = new SubtitleOutputBuffer[outputBufferCount];
    }
}
