package a9;

/**
 * Starts the named task and answers at once.
 */
public interface TaskLauncher {
    TaskResult launch(String name);
}
