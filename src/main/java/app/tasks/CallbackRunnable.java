/*
 * Sends one of two fixed player analytics events when run. The kind chosen at construction decides
 * whether the target is read as a q4_2 or as a MultiListener. Either way, the event goes to the
 * event collector of the player reached through the target's player listener, stamped with that
 * collector's current event time.
 */
package app.tasks;

import com.google.android.gms.internal.measurement.q4_2;

import analytics.EventAction;
import analytics.EventCollector;
import app.billing.MultiListener;
import player.PlayerListener;
import util.SdkInfo;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String name;
    public final long timestampMs;
    public final long durationMs;

    public CallbackRunnable(Object target, String name, long timestampMs, long durationMs, int kind) {
        this.kind = kind;
        this.target = target;
        this.name = name;
        this.timestampMs = timestampMs;
        this.durationMs = durationMs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object target = this.target;
        // Kind 0 sends event 1021 with EventAction(8), and every other kind value sends 1009 with
        // EventAction(7). The target must match the kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                q4_2 eventSource = (q4_2) target;
                eventSource.getClass();
                int sdkInt = SdkInfo.sdkInt;
                EventCollector collector = ((PlayerListener) eventSource.H).player.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1021, new EventAction(8));
                return;
            default:
                MultiListener multiListener = (MultiListener) target;
                multiListener.getClass();
                int sdkInt2 = SdkInfo.sdkInt;
                EventCollector collector2 = ((PlayerListener) multiListener.y).player.eventCollector;
                collector2.sendEvent(collector2.currentEventTime(), 1009, new EventAction(7));
                return;
        }
    }
}
