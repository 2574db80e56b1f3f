/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package app.ads.bridge;

import com.google.android.gms.internal.ads.j50;

import java.util.ArrayDeque;

/** Queues entries for the ads service. */
public final class AppsFragment {

    public void addPending(j50 entry, ArrayDeque queue, String direction) {
        queue.add(entry);
    }
}
