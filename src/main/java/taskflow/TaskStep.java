package taskflow;

/**
 * Turns a finished task into the result (or next task) of the step.
 */
public interface TaskStep {
    Object continueWith(PendingResult result);
}
