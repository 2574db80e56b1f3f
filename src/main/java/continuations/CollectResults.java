package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Once every task of the list has finished successfully, gives their results in list order.
 */
public final class CollectResults implements Continuation<Object, List<Object>> {
    private final List<? extends Task<?>> tasks;

    public CollectResults(List<? extends Task<?>> tasks) {
        this.tasks = tasks;
    }

    @Override
    public List<Object> then(Task<Object> whenAll) {
        List<Object> results = new ArrayList<>(tasks.size());
        for (Task<?> task : tasks) {
            results.add(task.getResult());
        }
        return results;
    }
}
