package coroutines;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda under the name these compiled suspend lambdas extend: see lambdas.SuspendLambda.
 */
public abstract class SuspendBlock extends lambdas.SuspendLambda {

    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
