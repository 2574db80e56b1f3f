package app.lambda;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda under the name these compiled suspend lambdas extend: see lambdas.SuspendLambda.
 */
public abstract class SuspendLambda extends lambdas.SuspendLambda {

    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
