package work;

import androidx.work.ListenableWorker;

/**
 * A work outcome that stands for one of WorkManager's results.
 */
public interface WorkOutcome {
    ListenableWorker.Result toResult();
}
