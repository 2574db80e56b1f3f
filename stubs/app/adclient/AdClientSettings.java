/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package app.adclient;

/** The SDK's client-side settings: no flag is on. */
public final class AdClientSettings {

    public static final AdClientSettings instance = new AdClientSettings();

    public final Flags flags = new Flags();

    public static final class Flags {
        public boolean skipCachedAppSettings;
    }
}
