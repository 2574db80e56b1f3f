/*
 * Wraps a stream and counts delivered bytes in bytesRead. If the delegate reports end of stream
 * before expectedLength bytes have arrived, the read throws an IOException that gives both counts
 * instead of returning -1. Single-byte and array reads both go through onRead.
 */
package app.io.stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A wrapper stream that checks and ensures
 * that the actual stream length matches the expected length.
 */
public final class ExpectedLengthInputStream extends FilterInputStream {

    public final long expectedLength;
    public int bytesRead;

    public ExpectedLengthInputStream(InputStream delegate, long expectedLength) {
        super(delegate);
        this.expectedLength = expectedLength;
    }

    @Override
    public synchronized int available() throws IOException {
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int result = super.read();
        // One byte counts as 1, and end of stream is passed on as -1 so that onRead performs its
        // shortfall check.
        onRead(result >= 0 ? 1 : -1);
        return result;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int byteCount) throws IOException {
        int count = super.read(buffer, offset, byteCount);
        onRead(count);
        return count;
    }

    /**
     * A zero count adds nothing. At end of stream with 100 expected and 60 read, the 40-byte gap
     * throws; a reached or exceeded total lets -1 through.
     */
    public void onRead(int count) throws IOException {
        if (count >= 0) {
            bytesRead += count;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException("Failed to read all expected data"
                    + ", expected: " + expectedLength + ", but read: " + bytesRead);
        }
    }
}
