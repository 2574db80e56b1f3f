package app.scheduler;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A coroutine dispatcher that a dispatcher of limited parallelism hands its tasks back to.
 */
public abstract class TaskDispatcher extends CoroutineDispatcher {
}
