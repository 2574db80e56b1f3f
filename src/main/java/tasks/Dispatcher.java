package tasks;

import app.context.ContinuationInterceptor;

/**
 * A continuation interceptor that runs resumed coroutines on its own threads.
 */
public interface Dispatcher extends ContinuationInterceptor {
}
