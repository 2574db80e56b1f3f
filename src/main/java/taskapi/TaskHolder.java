package taskapi;

/**
 * Holds the task that its owner completes.
 */
public class TaskHolder {
    public final TaskImpl source = new TaskImpl();

    public void setResult(Object result) {
        source.setResult(result);
    }
}
