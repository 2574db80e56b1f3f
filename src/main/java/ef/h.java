package ef;

import cf.f_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import tf.u_2;

/**
 * Kotlin's SuspendLambda as the app's compiled suspend lambdas extend it: j is create, m is invokeSuspend and
 * g (kf.p_2) is invoke. kotlinx.coroutines starts them through create and resumeWith, which hand on to j and m.
 */
public abstract class h extends SuspendLambda implements f_2, Function2<Object, Object, Object> {

    public h(int arity, f_2 completion) {
        super(arity, completion);
    }

    public abstract f_2 j(f_2 completion, Object value);

    public abstract Object m(Object result);

    public abstract Object g(Object receiver, Object completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) j(f_2.of(completion), value);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return m(result);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return g(u_2.of(receiver), f_2.of((Continuation<?>) completion));
    }
}
