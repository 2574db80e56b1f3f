// Stands in for the player library's simple decoder (its internals, merged into the app's
// TaskThread): what its decode thread loops on.
package app.text;

public interface DecoderBuffer {
    /** Decodes the next queued buffer, waiting for one; false once the decoder is released. */
    boolean decodeNext() throws InterruptedException;
}
