package app.holder;

/**
 * Reads an LATM (AAC) audio stream in the language given (null when unknown).
 */
public final class LatmReader {

    public final String language;

    public LatmReader(String language) {
        this.language = language;
    }
}
