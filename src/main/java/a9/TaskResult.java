package a9;

/**
 * What starting a task answered.
 */
public enum TaskResult {
    SUCCESS
}
