package app.player.analytics;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.rc1;

/**
 * Collects a player's analytics events for its listeners; this player has no analytics listeners.
 */
public final class AnalyticsCollector {

    /** The listeners, released with the player. */
    public rc1 listeners;

    /** The time of an event that happens now, in milliseconds since boot. */
    public long createEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventFlag, ListenerEvent event) {
    }
}
