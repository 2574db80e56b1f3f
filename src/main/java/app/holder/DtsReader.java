package app.holder;

/**
 * Reads a DTS audio stream in the language given (null when unknown).
 */
public final class DtsReader {

    public final String language;

    public DtsReader(String language) {
        this.language = language;
    }
}
