package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines' launch under the name these callers use (the others extend this class): see tf.v_2.
 */
public class BuildersKt {

    protected BuildersKt() {
    }

    /** scope.launch(context, block); mask holds the arguments left to their defaults (1 context, 2 start). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return tf.v_2.i(scope, context, block, mask);
    }
}
