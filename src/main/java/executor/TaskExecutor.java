package executor;

import java.util.concurrent.Executor;

/**
 * An executor handed out by an ExecutorFactory.
 */
public interface TaskExecutor extends Executor {
}
