package app.holder;

/**
 * Reads a Dolby audio stream in the language given (null when unknown): kind 0 is AC-3, 1 is AC-4.
 */
public final class DolbyReader {

    public final String language;
    public final int kind;

    public DolbyReader(String language, int kind) {
        this.language = language;
        this.kind = kind;
    }
}
