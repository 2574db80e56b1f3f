package app.insets;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

/**
 * The walk over a view and every view below it (viewTree in ViewTreeCoroutine.kt) as the sequence block these
 * callers start themselves: it yields all of viewTree(view) into the sequence scope it runs in.
 */
public final class ViewTreeCoroutine extends lambdas.SuspendLambda implements Function2<Object, Object, Object> {
    private final View view;
    private Object scope;
    private int label;

    public ViewTreeCoroutine(View view, Continuation completion) {
        super(2, completion);
        this.view = view;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        ViewTreeCoroutine coroutine = new ViewTreeCoroutine(view, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((ViewTreeCoroutine) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object yielded = ((SequenceScope<Object>) scope).yieldAll(ViewTreeCoroutineKt.viewTree(view).iterator(), this);
            if (yielded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return yielded;
            }
        }
        return Unit.INSTANCE;
    }
}
