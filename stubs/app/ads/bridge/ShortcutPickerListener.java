/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package app.ads.bridge;

import java.util.HashSet;
import java.util.Set;

/** The keys of requests already waiting for the ads service. */
public final class ShortcutPickerListener {

    public final Object lock = new Object();
    public final Set pending = new HashSet();

    public void ensureLoaded() {
    }
}
