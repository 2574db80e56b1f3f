/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adutil;

/** Would ping an ad URL; no ad is shown, so nothing is sent. */
public final class PingTask {

    public PingTask(Object client) {
    }

    public void ping(String url) {
    }
}
