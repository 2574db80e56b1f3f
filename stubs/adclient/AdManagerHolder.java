/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adclient;

/** An ad manager with the listener its loads report to. */
public final class AdManagerHolder {

    public AdEventListener adListener;
}
