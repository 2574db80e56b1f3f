/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adsruntime;

public final class AdsRuntime {

    private AdsRuntime() {
    }

    /** Nothing to refresh: the SDK does not run. */
    public static void update() {
    }
}
