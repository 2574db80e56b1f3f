/*
 * A two-argument suspend lambda that does nothing except pass its resume value to e_2.t and finish
 * with Unit. invoke makes a fresh instance bound to the given continuation and runs its body at
 * once, returning Unit.
 */
package app.overlay.listeners;

import kotlin.coroutines.Continuation;
import ef.SuspendLambda;
import kf.Function2;
import tf.CoroutineScope;
import kotlin.Unit;

/**
 * Suspend function that does nothing.
 */
public final class EmptySuspendFunction extends SuspendLambda implements Function2 {
    public EmptySuspendFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The CoroutineScope argument is only cast; create ignores it, and the new instance always
        // gets arity 2, whatever arity this one was built with.
        EmptySuspendFunction function = (EmptySuspendFunction) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        function.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new EmptySuspendFunction(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.t(obj);
        return Unit.INSTANCE;
    }
}
