package tf;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/**
 * kotlinx.coroutines' GlobalScope under the name the app launches its work in (and, through subclasses, other names).
 */
public class l0_2 implements CoroutineScope {
    public static final l0_2 x = new l0_2();

    protected l0_2() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return GlobalScope.INSTANCE.getCoroutineContext();
    }
}
