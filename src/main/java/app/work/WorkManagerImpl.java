/*
 * Caches a thin wrapper around the WorkManager library's own instance, giving worker code direct
 * access to its work database.
 */
package app.work;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

/**
 * WorkManager's own instance as the worker code reads it: its database.
 */
public final class WorkManagerImpl {
    private static WorkManagerImpl instance;

    public final androidx.work.impl.WorkManagerImpl workManager;
    public final WorkDatabase workDatabase;

    private WorkManagerImpl(androidx.work.impl.WorkManagerImpl workManager) {
        this.workManager = workManager;
        // Read once here, so a wrapper never sees a later change to the library's database.
        this.workDatabase = workManager.getWorkDatabase();
    }

    public static synchronized WorkManagerImpl getInstance(Context context) {
        androidx.work.impl.WorkManagerImpl workManager = androidx.work.impl.WorkManagerImpl.getInstance(context);
        // The wrapper is rebuilt whenever the library returns a different instance, so a stale one
        // is not reused; synchronized keeps two threads from building separate wrappers.
        if (instance == null || instance.workManager != workManager) {
            instance = new WorkManagerImpl(workManager);
        }
        return instance;
    }
}
