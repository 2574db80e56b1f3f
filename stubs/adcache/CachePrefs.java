/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package adcache;

import android.content.SharedPreferences;

public final class CachePrefs {

    public final Object lock = new Object();
    public SharedPreferences.Editor editor;

    public void init() {
    }
}
