package app.io.stream;

/**
 * The lower-case hex digits, in order, that cache keys and digests are written with.
 */
public final class Util {

    public static final char[] CHAR_TABLE = "0123456789abcdef".toCharArray();

    private Util() {
    }
}
