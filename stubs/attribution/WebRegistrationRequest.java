/* Stand-in for the ads attribution measurement API of the Google Mobile Ads stack, which no registry serves here: it measures nothing. */
package attribution;

/** A request to register web triggers. */
public final class WebRegistrationRequest {
}
