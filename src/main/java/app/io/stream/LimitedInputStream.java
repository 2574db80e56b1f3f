/*
 * Caps how many bytes read and skip may pass from the wrapped ErrorTrackingInputStream.
 * Integer.MIN_VALUE in limit means there is no cap. Otherwise each call clamps its request to
 * limit and subtracts what it received, and a limit of 0 reports end of stream. Mark sets the cap
 * to its readLimit argument, and reset removes the cap again.
 */
package app.io.stream;

import java.io.FilterInputStream;
import java.io.IOException;

/**
 * InputStream filter with the ability to limit the length of data they can pass through.
 */
public final class LimitedInputStream extends FilterInputStream {

    /**
     * The number of bytes of data that can be read.
     */
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream(ErrorTrackingInputStream in) {

        super(in);
    }

    /**
     * Returns -1 once the cap is used up. With limit 5, a request for 8 becomes 5; with no cap,
     * the request passes through unchanged.
     */
    public long clampToLimit(long byteCount) {

        if (limit == 0) {
            return -1;
        }
        if (limit != Integer.MIN_VALUE && byteCount > limit) {
            byteCount = limit;
        }

        return byteCount;
    }

    public void decrementLimit(long bytesSkipped) {
        // A -1 result from the delegate means nothing was consumed, so the limit stays as it is.
        if (limit != Integer.MIN_VALUE && bytesSkipped != -1) {
            limit -= bytesSkipped;
        }
    }

    @Override
    public int available() throws IOException {
        if (limit == Integer.MIN_VALUE) {
            return super.available();
        } else {
            return Math.min(limit, super.available());
        }
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        limit = readLimit;
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }

        int value = super.read();
        decrementLimit(1);
        return value;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        limit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        byteCount = clampToLimit(byteCount);
        // Skip reports an exhausted cap as 0 bytes skipped, while the read methods report it as
        // -1.
        if (byteCount == -1) {
            return 0;
        }

        long skipped = super.skip(byteCount);
        decrementLimit(skipped);
        return skipped;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        byteCount = (int) clampToLimit(byteCount);
        if (byteCount == -1) {
            return -1;
        }

        int read = super.read(buffer, byteOffset, byteCount);
        decrementLimit(read);
        return read;
    }
}
