/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adclient;

/** A load of the ad manager that failed before it started. */
public final class AdManagerFailure {

    public final AdManagerHolder adManager;

    public AdManagerFailure(AdManagerHolder adManager) {
        this.adManager = adManager;
    }
}
