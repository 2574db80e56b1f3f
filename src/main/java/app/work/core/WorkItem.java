package app.work.core;

import androidx.work.Data;

/**
 * The progress a worker reports: WorkManager data.
 */
public final class WorkItem {
    public final Data data;

    public WorkItem(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
