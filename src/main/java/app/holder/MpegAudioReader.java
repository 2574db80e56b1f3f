package app.holder;

/**
 * Reads an MPEG audio stream in the language given (null when unknown).
 */
public final class MpegAudioReader {

    public final String language;

    public MpegAudioReader(String language) {
        this.language = language;
    }
}
