package app.holder;

/**
 * Reads an ADTS (AAC) audio stream in the language given (null when unknown); exposeId3 tells whether its ID3 tags are read too.
 */
public final class AdtsReader {

    public final String language;
    public final boolean exposeId3;

    public AdtsReader(String language, boolean exposeId3) {
        this.language = language;
        this.exposeId3 = exposeId3;
    }
}
