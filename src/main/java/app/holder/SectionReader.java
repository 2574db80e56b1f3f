package app.holder;

/**
 * Reads the sections of a stream and hands them to its section payload reader.
 */
public final class SectionReader implements PayloadReader {

    public final Object reader;

    public SectionReader(Object reader) {
        this.reader = reader;
    }
}
