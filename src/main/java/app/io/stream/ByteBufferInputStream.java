/*
 * Exposes a ByteBuffer as an InputStream by consuming bytes through the buffer's own position, so
 * reads, skips and available all follow its remaining count. Mark and reset save and restore that
 * position through the mark field.
 */
package app.io.stream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * InputStream for reading from a {@link ByteBuffer}.
 */
public final class ByteBufferInputStream extends InputStream {

    public final ByteBuffer buffer;
    /**
     * -1 means no position has been saved, and reset throws until mark has run; the readLimit
     * argument is ignored, so a saved mark never expires.
     */
    public int mark = -1;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int read() {
        if (buffer.hasRemaining()) {
            // Masking with 0xFF turns a signed byte such as -1 into 255, which keeps data apart
            // from the -1 end marker.
            return buffer.get() & 0xFF;
        }
        return -1;
    }

    @Override
    public int read(byte[] bytes, int off, int len) {
        if (!buffer.hasRemaining()) {
            return -1;
        }

        // Clamping to remaining stops ByteBuffer.get from underflowing; asking for 10 bytes with 4
        // left reads and returns 4.
        len = Math.min(len, buffer.remaining());
        buffer.get(bytes, off, len);
        return len;
    }

    @Override
    public long skip(long n) {
        if (!buffer.hasRemaining()) {
            return -1;
        }

        n = Math.min(n, buffer.remaining());
        buffer.position((int) (buffer.position() + n));
        return n;
    }

    @Override
    public int available() {
        return buffer.remaining();
    }

    @Override
    public synchronized void mark(int readLimit) {
        mark = buffer.position();
    }

    @Override
    public synchronized void reset() throws IOException {
        if (mark == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        buffer.position(mark);
    }

    @Override
    public boolean markSupported() {
        return true;
    }
}
