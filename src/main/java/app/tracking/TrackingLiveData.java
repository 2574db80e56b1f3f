/*
 * Ties a query to database tables. The TableInvalidationObserver built here runs
 * invalidateRunnable on the main thread whenever a watched table changes. e adds this object to
 * the container's observer set and starts refreshRunnable on the database's internalQueryExecutor,
 * and f removes it from that set again.
 */
package app.tracking;

import app.ads.AdCallback;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import lf.g_2;

/**
 * Encapsulates a query that recomputes when the database table is modified.
 */
public final class TrackingLiveData extends androidx.lifecycle.x_2 {

    public final TableInvalidationObserver observer;
    public final AtomicBoolean pendingCompute;
    public final AtomicBoolean computing;
    public final AtomicBoolean registered;
    public final TrackingDatabase database;
    public final AdCallback container;
    public final Callable computeFunction;
    public final TrackingRunnable refreshRunnable;
    public final TrackingRunnable invalidateRunnable;

    public TrackingLiveData(TrackingDatabase database, AdCallback container, Callable computeFunction, String[] tableNames) {
        g_2.e("container", container);
        this.database = database;
        this.container = container;
        this.computeFunction = computeFunction;
        // Passing this lets the observer reach invalidateRunnable; tableNames become the tables it
        // observes.
        this.observer = new TableInvalidationObserver(tableNames, this);
        this.pendingCompute = new AtomicBoolean(true);
        this.computing = new AtomicBoolean(false);
        this.registered = new AtomicBoolean(false);
        this.refreshRunnable = new TrackingRunnable(this, 0);
        this.invalidateRunnable = new TrackingRunnable(this, 1);
    }

    @Override
    public final void e() {
        AdCallback container = this.container;
        container.getClass();
        ((Set) container.observers).add(this);
        Executor executor = this.database.internalQueryExecutor;
        if (executor != null) {
            executor.execute(this.refreshRunnable);
        } else {
            // Without an executor the refresh cannot start: g_2.h is called, and throw null then
            // raises a NullPointerException.
            g_2.h("internalQueryExecutor");
            throw null;
        }
    }

    /** Hands a computed value to the observers, from any thread. */
    public final void post(Object value) {
        postValue(value);
    }

    @Override
    public final void f() {
        AdCallback container = this.container;
        container.getClass();
        ((Set) container.observers).remove(this);
    }
}
