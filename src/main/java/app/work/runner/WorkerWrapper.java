package app.work.runner;

import androidx.work.Logger;

import app.work.WorkDatabase;

/**
 * Runs one work: the work database it records the work's state and progress in.
 */
public class WorkerWrapper {
    public static final String TAG = Logger.tagWithPrefix("WorkerWrapper");

    public final WorkDatabase db;

    public WorkerWrapper(WorkDatabase db) {
        this.db = db;
    }
}
