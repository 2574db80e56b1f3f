package reporting;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the ads SDK's crash-report upload step (not served here): the built report is
 * dropped.
 */
public final class ReportContinuation implements Continuation<Object, Object> {
    public ReportContinuation(Object report, int type) {
    }

    @Override
    public Object then(Task<Object> task) {
        return null;
    }
}
