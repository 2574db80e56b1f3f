/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adutil;

/** A call to the ads service that waits for the service to connect. */
public final class PendingCall {
}
