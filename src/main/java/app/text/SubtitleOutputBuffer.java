/*
 * Decoder output buffer that presents a wrapped Subtitle shifted by subsampleOffsetUs and hands
 * itself back to its owning decoder on release. initialize must set the subtitle before any query,
 * since each query throws NullPointerException while it is null. release clears the subtitle and
 * the flags so the buffer can be reused, and the kind picks which of three owner types it expects.
 */
package app.text;

import cues.CuesDecoder;

import decoder.OutputBuffer;

import java.util.ArrayDeque;
import java.util.List;

import support.RefHolder;

import util.Support;

public final class SubtitleOutputBuffer extends OutputBuffer implements Subtitle {
    public long subsampleOffsetUs;
    public final int kind;
    public Object owner;
    public Subtitle subtitle;

    public SubtitleOutputBuffer() {
        super(5);
        // Kind 2 expects owner to be a RefHolder whose target is a CuesDecoder, so owner must be
        // assigned before release.
        this.kind = 2;
    }

    // Hands this buffer back to the decoder that owns it.
    @Override
    public final void release() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ArrayDeque arrayDeque = (ArrayDeque) ((SimpleCueDecoder) obj).availableBuffers;
                // Kind 0: the owner's deque of free buffers may hold at most one other buffer and
                // must not already hold this one; the buffer goes to the front.
                Support.checkState(arrayDeque.size() < 2);
                Support.checkArgument(!arrayDeque.contains(this));
                this.flags = 0;
                this.subtitle = null;
                arrayDeque.addFirst(this);
                return;
            case 1:
                QueuedDecoder queuedDecoder = (QueuedDecoder) obj;
                synchronized (queuedDecoder.lock) {
                    this.flags = 0;
                    this.subtitle = null;
                    // Pushes onto the owner's array stack under its lock: with a count of 3, the
                    // buffer goes into slot 3 and the count becomes 4.
                    int i2 = queuedDecoder.availableOutputBufferCount;
                    queuedDecoder.availableOutputBufferCount = i2 + 1;
                    queuedDecoder.availableOutputBuffers[i2] = this;
                    // Wakes one thread waiting on the lock when input is queued, since an output
                    // buffer is now free.
                    if (!queuedDecoder.queuedInputBuffers.isEmpty() && queuedDecoder.availableOutputBufferCount > 0) {
                        queuedDecoder.lock.notify();
                    }
                }
                return;
            default:
                CuesDecoder cuesDecoder = (CuesDecoder) ((RefHolder) obj).target;
                cuesDecoder.getClass();
                this.flags = 0;
                this.subtitle = null;
                cuesDecoder.outputBuffers.add(this);
                return;
        }
    }

    public SubtitleOutputBuffer(BufferOwner bufferOwner, int i) {
        super(5);
        this.kind = i;
        this.owner = bufferOwner;
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        Subtitle subtitle = this.subtitle;
        subtitle.getClass();
        // Queries shift into the wrapped subtitle's timeline by subtracting the offset; event
        // times come back with the offset added.
        return subtitle.getNextEventTimeIndex(timeUs - this.subsampleOffsetUs);
    }

    @Override
    public final List getCues(long timeUs) {
        Subtitle subtitle = this.subtitle;
        subtitle.getClass();
        return subtitle.getCues(timeUs - this.subsampleOffsetUs);
    }

    @Override
    public final long getEventTimeUs(int index) {
        Subtitle subtitle = this.subtitle;
        subtitle.getClass();
        return subtitle.getEventTimeUs(index) + this.subsampleOffsetUs;
    }

    @Override
    public final int getEventTimeCount() {
        Subtitle subtitle = this.subtitle;
        subtitle.getClass();
        return subtitle.getEventTimeCount();
    }

    public final void initialize(long timeUs, Subtitle subtitle, long subsampleOffsetUs) {
        this.timeUs = timeUs;
        this.subtitle = subtitle;
        // Long.MAX_VALUE means timeUs is used as the offset: with timeUs 5000000, a later
        // getCues(5000100) asks the wrapped subtitle for time 100.
        this.subsampleOffsetUs = subsampleOffsetUs != Long.MAX_VALUE ? subsampleOffsetUs : timeUs;
    }
}
