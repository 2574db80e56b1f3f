package executor;

import android.content.Context;
import android.os.Handler;

/**
 * Runs commands on the main thread of its context (kind 0, the only kind made).
 */
public final class ContextExecutor implements TaskExecutor {
    private final Handler handler;
    public final int kind;

    public ContextExecutor(Context context, int kind) {
        this.handler = new Handler(context.getMainLooper());
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
        }
    }
}
