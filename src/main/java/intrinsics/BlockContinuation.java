package intrinsics;

import app.context.Continuation;
import app.context.CoroutineContext;
import impl.ContinuationFrame;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The frame that runs a suspend block which builds none of its own (Kotlin's createCoroutineUnintercepted
 * wrapper), in the app's own copy of the coroutine types: the first resume invokes the block with the receiver,
 * and its result, at once or on a later resume, goes on to the completion.
 */
public class BlockContinuation extends ContinuationFrame {
    private final Object receiver;
    private final Function2 block;
    private boolean started;

    public BlockContinuation(Object receiver, CoroutineContext context, Function2 block, Continuation completion) {
        super(completion, context);
        this.receiver = receiver;
        this.block = block;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void resumeWith(Object result) {
        if (started) {
            completion.resumeWith(result);
            return;
        }
        started = true;
        Object value = block.invoke(receiver, this);
        if (value != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            completion.resumeWith(value);
        }
    }
}
