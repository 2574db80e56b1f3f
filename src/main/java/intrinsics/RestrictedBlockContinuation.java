package intrinsics;

import app.context.Continuation;
import app.context.EmptyContext;
import kotlin.jvm.functions.Function2;

/**
 * The block frame for a completion without context (Kotlin's restricted variant): see BlockContinuation.
 */
public final class RestrictedBlockContinuation extends BlockContinuation {

    public RestrictedBlockContinuation(Object receiver, Continuation completion, Function2 block) {
        super(receiver, EmptyContext.INSTANCE, block, completion);
    }
}
