package analytics;

import android.os.SystemClock;

/**
 * Collects a player's analytics events. No analytics listener is registered in this app, so an
 * event is sent to nobody.
 */
public class EventCollector {
    /** The time of an event that happens now, in milliseconds since boot. */
    public long currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventFlag, Object event) {
    }
}
