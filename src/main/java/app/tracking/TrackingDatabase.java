package app.tracking;

import app.sqlite.DatabaseConnection;

import java.util.concurrent.Executor;

/**
 * The database that tracking live data and cached queries run against: its query executor, its
 * thread checks and its open helper.
 */
public abstract class TrackingDatabase {
    public Executor internalQueryExecutor;

    public abstract void assertNotMainThread();

    public abstract void assertNotSuspendingTransaction();

    public abstract DatabaseConnection getOpenHelper();
}
