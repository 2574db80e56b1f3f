/*
 * Holds a volatile active flag, visible across threads, plus a BackgroundTaskCoroutine and an
 * insertion-ordered map and set, all created by the constructor.
 */
package tracking;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class RequestTracker {
    public volatile boolean active;
    public final BackgroundTaskCoroutine monitor;
    public final LinkedHashMap entries;
    public final LinkedHashSet keys;

    public RequestTracker() {
        super();
        this.monitor = new BackgroundTaskCoroutine();
        this.entries = new LinkedHashMap();
        this.keys = new LinkedHashSet();
    }
}
