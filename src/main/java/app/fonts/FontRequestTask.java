package app.fonts;

/**
 * A font being fetched; callback is told of the loaded typeface.
 */
public final class FontRequestTask {

    public Object callback;
}
