/* Stand-in for Firebase Remote Config's realtime connection step, which no registry serves: once the installation token and id tasks are done it would open the realtime stream; here there is no backend, so the connection task fails. */
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TaskContinuation implements Continuation<Object, Task<Object>> {
    public final Object client;
    public final Task<?> tokenTask;
    public final Task<?> idTask;
    public final int kind;

    public TaskContinuation(Object client, Task<?> tokenTask, Task<?> idTask, int kind) {
        this.client = client;
        this.tokenTask = tokenTask;
        this.idTask = idTask;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<Object> allTasks) {
        return Tasks.forException(new IllegalStateException("Realtime config updates are not available."));
    }
}
