/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import java.util.concurrent.Executor;

/** Runs each call on a handler. */
public final class r6_2 implements Executor {

    public final Handler handler;
    public final int kind;

    public r6_2(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
