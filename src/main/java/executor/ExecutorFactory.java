package executor;

/**
 * Makes the executor a config asks for.
 */
public interface ExecutorFactory {
    TaskExecutor createExecutor(ExecutorConfig config);
}
