/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adclient;

/** A load of an ad loader that failed before it started. */
public final class AdLoaderFailure {

    public final AdEventListener adListener;

    public AdLoaderFailure(AdEventListener adListener) {
        this.adListener = adListener;
    }
}
