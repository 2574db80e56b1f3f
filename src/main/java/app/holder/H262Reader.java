package app.holder;

/**
 * Reads an H.262 (MPEG-2) video stream, with the captions its user data reader finds.
 */
public final class H262Reader {

    public final Object userDataReader;

    public H262Reader(Object userDataReader) {
        this.userDataReader = userDataReader;
    }
}
