package utf8;

/**
 * UTF-8 decoding's byte check under the name these callers use.
 */
public final class ByteChecks {

    private ByteChecks() {
    }

    /** True when the byte is not a continuation byte (10xxxxxx). */
    public static boolean isNotTrailingByte(byte b) {
        return b > (byte) 0xBF;
    }
}
