package transport;

/**
 * Stand-in for an encoded data-transport payload (not served here): its encoding name and bytes.
 */
public final class EncodedPayload {
    public final String encoding;
    public final byte[] bytes;

    public EncodedPayload(String encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
