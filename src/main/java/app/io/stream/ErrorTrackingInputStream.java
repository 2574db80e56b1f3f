/*
 * Forwards every InputStream call to the StreamSource in the source field. For read and skip it
 * stores any IOException in lastException and then rethrows it, so the failure can still be
 * inspected after a caller has caught or ignored it. Available, close, mark, reset and
 * markSupported delegate without recording anything. No constructor sets source, so it must be
 * assigned before the first call or each method fails on the null field.
 */
package app.io.stream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

import source.StreamSource;

/**
 * An {@link InputStream} wrapper that retains the last exception thrown by the wrapped source.
 */
public final class ErrorTrackingInputStream extends InputStream {

    public static final ArrayDeque<ErrorTrackingInputStream> pool;

    public StreamSource source;
    /**
     * Holds only the latest failure: a later one overwrites it, and successful reads leave it
     * unchanged.
     */
    public IOException lastException;

    static {
        char[] charTable = Util.CHAR_TABLE;
        pool = new ArrayDeque<>(0);
    }

    @Override
    public int read() throws IOException {
        try {
            return source.read();
        } catch (IOException e) {
            lastException = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return source.read(buffer);
        } catch (IOException e) {
            lastException = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset,  int byteCount) throws IOException {
        try {
            return source.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            lastException = e;
            throw e;
        }
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return source.skip(byteCount);
        } catch (IOException e) {
            lastException = e;
            throw e;
        }
    }

    @Override
    public int available() {
        return source.available();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    @Override
    public void mark(int readLimit) {
        source.mark(readLimit);
    }

    @Override
    public synchronized void reset() {
        source.reset();
    }

    @Override
    public boolean markSupported() {
        return source.markSupported();
    }
}
