/* Stand-in for the ads attribution measurement API of the Google Mobile Ads stack, which no registry serves here: it measures nothing. */
package attribution;

/** A request to delete attribution registrations. */
public final class DeletionRequest2 {
}
