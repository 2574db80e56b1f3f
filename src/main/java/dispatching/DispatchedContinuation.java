package dispatching;

import app.context.Continuation;
import app.context.CoroutineContext;
import impl.ContinuationFrame;

/**
 * The intercepted form of a frame in the app's own copy of the coroutine types: it resumes the frame in its
 * place and keeps the dispatcher it was made for.
 */
public final class DispatchedContinuation implements Continuation {
    public final Object dispatcher;
    private final ContinuationFrame frame;

    public DispatchedContinuation(Object dispatcher, ContinuationFrame frame) {
        this.dispatcher = dispatcher;
        this.frame = frame;
    }

    @Override
    public void resumeWith(Object result) {
        frame.resumeWith(result);
    }

    @Override
    public CoroutineContext getContext() {
        return frame.getContext();
    }
}
