package cues;

import java.util.ArrayDeque;

/**
 * A decoder whose cues are already decoded: it hands them out in output buffers that come back to
 * outputBuffers when released.
 */
public final class CuesDecoder {

    public final ArrayDeque outputBuffers = new ArrayDeque();
}
