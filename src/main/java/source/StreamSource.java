package source;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The stream an error-tracking stream reads from: any input stream, passed through as it is.
 */
public class StreamSource extends FilterInputStream {
    public StreamSource(InputStream in) {
        super(in);
    }

    /** What the wrapped stream says is available; 0 when it cannot tell. */
    @Override
    public int available() {
        try {
            return super.available();
        } catch (IOException e) {
            return 0;
        }
    }

    /** Back to the mark; a stream that cannot go back throws an unchecked error. */
    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
