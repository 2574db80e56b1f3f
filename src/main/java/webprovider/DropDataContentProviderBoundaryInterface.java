package webprovider;

/**
 * The WebView's content provider of dragged data, as the support library boundary hands it; the
 * callers only hand it on.
 */
public interface DropDataContentProviderBoundaryInterface {
}
