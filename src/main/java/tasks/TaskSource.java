package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The Play services task completion source under the name the callers use.
 */
public class TaskSource extends TaskCompletionSource<Object> {
}
