package taskflow;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A Play services task completion source whose task is also readable as a field.
 */
public class TaskSource extends TaskCompletionSource<Object> {
    public final Task<Object> task = getTask();
}
