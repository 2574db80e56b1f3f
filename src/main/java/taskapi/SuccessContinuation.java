package taskapi;

/** Turns the result of a task that succeeded into the next task. */
public interface SuccessContinuation {
    TaskImpl then(Object result) throws Exception;
}
