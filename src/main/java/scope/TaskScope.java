package scope;

/**
 * kotlinx.coroutines' CoroutineScope under the name these compiled suspend lambdas cast their receiver to.
 */
public interface TaskScope extends kotlinx.coroutines.CoroutineScope {
}
