/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A job of the ads SDK. Built with a context and a task source it would make the SDK's event
 * logger: there is none here, so the task is finished at once with no logger. The other jobs have
 * nothing to do, since no ad runs.
 */
public final class z60 implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public z60(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public z60(android.content.Context context, TaskCompletionSource source) {
        this(-1, context, source);
    }

    @Override
    public void run() {
        if (kind == -1) {
            ((TaskCompletionSource) second).trySetResult(null);
        }
    }
}
