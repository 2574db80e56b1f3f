/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A job of the ads SDK: kind 14 finishes the logger task with no logger; the others have nothing to do. */
public final class j70 implements Runnable {

    public final Object target;
    public final int kind;

    public j70(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 14) {
            ((TaskCompletionSource) target).trySetResult(null);
        }
    }
}
