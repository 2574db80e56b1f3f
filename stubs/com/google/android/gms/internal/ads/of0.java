/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Ends a chain of SDK log tasks: nothing is logged, the answer is whether the task succeeded. */
public final class of0 implements Continuation {

    public final int kind;

    public of0(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return Boolean.valueOf(task.isSuccessful());
    }
}
