/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;

/** The SDK's audio output: Z guards the release thread a0 and b0 counts pending releases. */
public final class k81 {

    public static final Object Z = new Object();
    public static ExecutorService a0;
    public static int b0;

    private k81() {
    }
}
