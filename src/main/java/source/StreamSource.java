package source;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The stream an error-tracking stream reads from: any input stream, passed through as it is.
 */
public class StreamSource extends FilterInputStream {
    public StreamSource(InputStream in) {
        super(in);
    }
}
