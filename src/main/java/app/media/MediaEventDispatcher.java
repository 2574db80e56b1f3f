/*
 * Sends media load events to registered listeners. Each dispatch method walks the shared list of
 * ListenerEntry objects and wraps the entry's listener and the event data in a task that also
 * carries this dispatcher. It then hands that task, with the entry's Handler, to
 * SdkInfo.postOrRun. The window index and period id stay fixed for the dispatcher's life.
 */
package app.media;

import android.os.Handler;

import app.overlay.web.ActionTask;

import com.google.android.exoplayer2.source.MediaLoadData;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import source.ListenerEntry;
import source.LoadErrorTask;
import com.google.android.exoplayer2.source.LoadEventInfo;
import source.LoadEventTask;
import source.PeriodId;
import source.SourceEventListener;

import util.SdkInfo;

public final class MediaEventDispatcher {
    /**
     * Holds ListenerEntry items; because the list is copy-on-write, each dispatch loop iterates a
     * snapshot, so listeners added or removed mid-dispatch do not disturb it.
     */
    public final CopyOnWriteArrayList listeners;
    public final PeriodId mediaPeriodId;
    public final int windowIndex;

    /**
     * The list is kept as given rather than copied, so dispatchers built over one list see the
     * same registrations.
     */
    public MediaEventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, PeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public MediaEventDispatcher(int kind) {
        // Starts with a fresh empty listener list, window index 0 and no period id.
        this(new CopyOnWriteArrayList(), 0, null);
    }

    public long usToMs(long timeUs) {
        long timeMs = SdkInfo.toMillis(timeUs);
        return timeMs == -9223372036854775807L ? -9223372036854775807L : timeMs;
    }

    public void dispatchLoadStarted(MediaLoadData mediaLoadData) {
        for (ListenerEntry mediaMetricsEventListenerListenerInfo : (CopyOnWriteArrayList<ListenerEntry>) listeners) {
            Handler handler = mediaMetricsEventListenerListenerInfo.handler;
            // Unlike the other dispatch methods, this one builds an ActionTask with the listener
            // uncast and trailing value 13.
            ActionTask actionTask = new ActionTask(this, mediaMetricsEventListenerListenerInfo.listener, mediaLoadData, 13);
            SdkInfo.postOrRun(handler, actionTask);
        }
    }

    public void dispatchLoadCompleted(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        for (ListenerEntry mediaMetricsEventListenerListenerInfo : (CopyOnWriteArrayList<ListenerEntry>) listeners) {
            Handler handler = mediaMetricsEventListenerListenerInfo.handler;
            MediaEventDispatcher mediaEventDispatcher = this;
            SourceEventListener mediaMetricsEventListener = (SourceEventListener) mediaMetricsEventListenerListenerInfo.listener;
            // The trailing 2 is what sets this task apart from the canceled (1) and
            // upstream-discarded (0) dispatches, which build the same LoadEventTask type.
            LoadEventTask task = new LoadEventTask(mediaEventDispatcher, mediaMetricsEventListener, loadEventInfo, mediaLoadData, 2);
            SdkInfo.postOrRun(handler, task);
        }
    }

    public void dispatchLoadCanceled(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Every entry's listener must be a SourceEventListener here, or the cast throws
        // ClassCastException.
        for (ListenerEntry mediaMetricsEventListenerListenerInfo : (CopyOnWriteArrayList<ListenerEntry>) listeners) {
            Handler handler = mediaMetricsEventListenerListenerInfo.handler;
            LoadEventTask task = new LoadEventTask(this, (SourceEventListener) mediaMetricsEventListenerListenerInfo.listener, loadEventInfo, mediaLoadData, 1);
            SdkInfo.postOrRun(handler, task);
        }
    }

    public void dispatchLoadError(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        for (ListenerEntry mediaMetricsEventListenerListenerInfo : (CopyOnWriteArrayList<ListenerEntry>) listeners) {
            Handler handler = mediaMetricsEventListenerListenerInfo.handler;
            // The error and the wasCanceled flag travel with the task, so each listener receives
            // both.
            LoadErrorTask task = new LoadErrorTask(this, (SourceEventListener) mediaMetricsEventListenerListenerInfo.listener, loadEventInfo, mediaLoadData, error, wasCanceled);
            SdkInfo.postOrRun(handler, task);
        }
    }

    public void dispatchUpstreamDiscarded(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        for (ListenerEntry mediaMetricsEventListenerListenerInfo : (CopyOnWriteArrayList<ListenerEntry>) listeners) {
            Handler handler = mediaMetricsEventListenerListenerInfo.handler;
            LoadEventTask task = new LoadEventTask(this, (SourceEventListener) mediaMetricsEventListenerListenerInfo.listener, loadEventInfo, mediaLoadData, 0);
            SdkInfo.postOrRun(handler, task);
        }
    }
}
