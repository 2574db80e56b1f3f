/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adcache;

public final class DiskCache {

    public final CachePrefs prefs = new CachePrefs();

    /** Always: nothing of the SDK is cached. */
    public boolean isDisabled() {
        return true;
    }

    public static String encode(String value) {
        return value;
    }
}
