package app.holder;

/**
 * Reads the payload of the transport stream packets of one stream.
 */
public interface PayloadReader {
}
