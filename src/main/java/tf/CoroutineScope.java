package tf;

/**
 * kotlinx.coroutines' CoroutineScope under the name these compiled suspend lambdas cast their receiver to.
 */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
