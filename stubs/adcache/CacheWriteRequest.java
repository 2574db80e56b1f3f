/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adcache;

public final class CacheWriteRequest {

    public DiskCache cache;
    public String key;
}
