/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package app.ads.task;

/** What a full-screen ad's callbacks are attached to. */
public interface FeatureController {
}
