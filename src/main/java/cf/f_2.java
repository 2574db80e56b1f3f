package cf;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Kotlin's Continuation under the name the compiled suspend lambdas use for their completion.
 */
public interface f_2 extends Continuation<Object> {

    /**
     * The given continuation as an f_2: itself when it already is one, else one that hands each call on to it.
     */
    static f_2 of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof f_2) {
            return (f_2) continuation;
        }
        return new Wrapped(continuation);
    }

    /** Hands resumeWith and getContext on to a continuation of kotlinx.coroutines. */
    final class Wrapped implements f_2 {
        private final Continuation<Object> target;

        @SuppressWarnings("unchecked")
        Wrapped(Continuation<?> target) {
            this.target = (Continuation<Object>) target;
        }

        @Override
        public CoroutineContext getContext() {
            return target.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            target.resumeWith(result);
        }
    }
}
