package taskapi;

import java.util.function.Function;

/**
 * Passes the outcome of the task that a continuation returned on to completion, as TaskCompletion does.
 */
public class TaskContinuation extends TaskCompletion<Function> {

    public TaskContinuation(Function continuation, TaskImpl completion) {
        super(continuation, null, completion);
    }
}
