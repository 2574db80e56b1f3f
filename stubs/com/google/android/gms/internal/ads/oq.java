/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's executors: f for background work, g to run a step where it is. */
public final class oq {

    public static final ExecutorService f = Executors.newSingleThreadExecutor();
    public static final Executor g = Runnable::run;

    private oq() {
    }
}
