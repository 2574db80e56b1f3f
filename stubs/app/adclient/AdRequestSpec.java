/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package app.adclient;

/** The settings of one ad request. */
public final class AdRequestSpec {
}
