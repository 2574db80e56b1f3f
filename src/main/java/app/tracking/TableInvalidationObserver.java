package app.tracking;

import android.os.Looper;

import core.threading.MainThreadExecutor;

import java.util.Set;

import lf.g_2;

/**
 * {@link TableObserver} implementation that triggers the invalidation runnable of a
 * {@link TrackingLiveData} when tables it is observing are modified.
 */
public final class TableInvalidationObserver extends TableObserver {

    public final TrackingLiveData tracker;

    /**
     * Creates a new observer that observes the given {@code tables} and calls the
     * given {@code tracker} if any of the tables are changed.
     *
     * @param tables  The tables to observe for invalidation.
     * @param tracker The {@link TrackingLiveData} to invoke.
     */
    public TableInvalidationObserver(String[] tables, TrackingLiveData tracker) {
        super(tables);
        this.tracker = tracker;
    }

    @Override
    public final void onTablesInvalidated(Set tables) {
        g_2.e("tables", tables);
        MainThreadExecutor mainThreadExecutor = MainThreadExecutor.getInstance();
        TrackingRunnable invalidateRunnable = tracker.invalidateRunnable;
        // Throws NullPointerException here if handlerHolder is null, before anything runs or is
        // posted.
        mainThreadExecutor.handlerHolder.getClass();
        // The tracker's invalidate runnable always ends up on the main thread: it runs inline when
        // already there, otherwise it is posted, so it never runs on the thread that reported the
        // change.
        boolean isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();
        if (isMainThread) {
            invalidateRunnable.run();
        } else {
            mainThreadExecutor.execute(invalidateRunnable);
        }
    }
}
