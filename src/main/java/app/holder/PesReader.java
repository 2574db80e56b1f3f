package app.holder;

/**
 * Reads the PES packets of a stream and hands their data to its elementary stream reader.
 */
public final class PesReader implements PayloadReader {

    public final Object reader;

    public PesReader(Object reader) {
        this.reader = reader;
    }
}
