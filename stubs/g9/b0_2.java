/* Stand-in for a cache of the Google Mobile Ads SDK's internals (which no registry serves): entries by whether third-party cookies are accepted (a), and the requests waiting for one (b). */
package g9;

import java.util.HashMap;

public final class b0_2 {

    public final HashMap a = new HashMap();

    public final HashMap b = new HashMap();

    /** Hands the entry's value to the waiting request; there is no ad request to serve here. */
    public void d(d0_2 entry, android.util.Pair request, boolean fromCache) {
    }
}
