/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package app.adprefs;

/** Told when the SDK's preferences could not be read; nothing follows from it here. */
public final class AdPrefsSupport {

    private AdPrefsSupport() {
    }

    public static void onInitFailed() {
    }
}
