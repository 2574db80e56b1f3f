package com.google.android.gms.internal.ads;

import android.content.Context;

import tasks.TaskSource;

/**
 * Stand-in for Crashlytics' data-collection switch (not served here). It stores the app's choice
 * in its own preferences and resolves a task once collection is on; nothing is collected.
 */
public final class DataCollectionArbiter {
    public final Object preferences;
    public final Object taskLock = new Object();
    public Boolean override;
    public Object pendingTask = new TaskSource();
    public boolean taskResolved;

    public DataCollectionArbiter(Context context) {
        this.preferences = context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
    }

    public synchronized boolean isEnabled() {
        if (override != null) {
            return override;
        }
        return ((android.content.SharedPreferences) preferences).getBoolean("firebase_crashlytics_collection_enabled", true);
    }
}
