package taskapi;

/**
 * A task its creator completes with setResult, setException or cancel.
 */
public class TaskImpl<T> extends Task<T> {
}
