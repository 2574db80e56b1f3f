package app.holder;

/**
 * Reads an H.263 video stream, with the captions its user data reader finds.
 */
public final class H263Reader {

    public final Object userDataReader;

    public H263Reader(Object userDataReader) {
        this.userDataReader = userDataReader;
    }
}
