package n7;

/**
 * Wraps the MediaCodec that decodes one track.
 */
public interface CodecAdapter {
}
