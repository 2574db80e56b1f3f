package imageheader;

import java.io.IOException;

/**
 * Reads the header bytes of an image for Glide's image header parser.
 */
public interface ByteStreamReader {

    /** Thrown when the data ends before what was to be read. */
    final class EndOfFileException extends IOException {

        public EndOfFileException() {
            super("Unexpectedly reached end of a file");
        }
    }

    /** Reads one byte, as a short; throws EndOfFileException at the end. */
    short readShort() throws IOException;

    int readUnsignedShort() throws IOException;

    /** Reads up to maxSize bytes into scratch; returns how many were read. */
    int readFully(int maxSize, byte[] scratch) throws IOException;

    /** Skips up to count bytes; returns how many were skipped. */
    long skipBytes(long count) throws IOException;
}
