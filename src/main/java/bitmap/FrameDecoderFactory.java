package bitmap;

/**
 * Makes the decoders of a GIF's frames.
 */
public final class FrameDecoderFactory {
}
