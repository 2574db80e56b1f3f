package tf;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * kotlinx.coroutines' CoroutineScope under the name the compiled suspend lambdas cast their receiver to.
 */
public interface u_2 extends CoroutineScope {

    /**
     * The receiver as a u_2: itself when it already is one, a u_2 over the same context when it is another scope.
     */
    static Object of(Object receiver) {
        if (receiver instanceof CoroutineScope && !(receiver instanceof u_2)) {
            CoroutineScope scope = (CoroutineScope) receiver;
            return (u_2) scope::getCoroutineContext;
        }
        return receiver;
    }
}
