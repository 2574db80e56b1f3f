package executor;

/**
 * What an executor is asked for; the factories here need nothing from it.
 */
public class ExecutorConfig {
}
