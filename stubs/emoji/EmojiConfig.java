// Neighbour of the emoji library's default-config code that overlay.util.OverlayUtils holds
// (emoji2's font-request config; emoji2 is not on this build's class path): keeps the metadata
// loader, just enough for that code to compile. Nothing calls that code.
package emoji;

public final class EmojiConfig {
    public final FontMetadataLoader loader;

    public EmojiConfig(FontMetadataLoader loader) {
        this.loader = loader;
    }
}
