package extraction;

/**
 * The extractor that reads a stream, once one is picked, and the input it reads from.
 */
public final class ExtractorHolder {

    public Object extractor;
    public Object input;
}
