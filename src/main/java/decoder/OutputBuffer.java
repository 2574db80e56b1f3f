package decoder;

/**
 * A buffer a decoder hands its output in: the time and flags of the output, and release to give
 * the buffer back to its decoder.
 */
public abstract class OutputBuffer {

    public long timeUs;
    public int flags;

    /** kind tells the buffer types of a decoder apart. */
    protected OutputBuffer(int kind) {
    }

    public abstract void release();
}
