package app.coroutines;

import cf.f_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's SuspendLambda as these compiled suspend lambdas extend it, their completion typed cf.f_2 and passed
 * first to create. kotlinx.coroutines starts them through create(value, completion), which hands on to it.
 */
public abstract class SuspendTask extends SuspendLambda implements f_2 {

    public SuspendTask(int arity, f_2 completion) {
        super(arity, completion);
    }

    public abstract f_2 create(f_2 completion, Object value);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(f_2.of(completion), value);
    }
}
