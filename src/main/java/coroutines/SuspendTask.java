package coroutines;

import continuation.Resumable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's SuspendLambda as these compiled suspend lambdas extend it, their completion typed Resumable and passed
 * first to create. kotlinx.coroutines starts them through create(value, completion), which hands on to it.
 */
public abstract class SuspendTask extends SuspendLambda implements Resumable {

    public SuspendTask(int arity, Resumable completion) {
        super(arity, completion);
    }

    public abstract Resumable create(Resumable completion, Object value);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(Resumable.of(completion), value);
    }
}
