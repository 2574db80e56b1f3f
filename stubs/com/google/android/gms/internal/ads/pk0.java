/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** Future helpers of the SDK. */
public final class pk0 {

    private pk0() {
    }

    /** The finished value of a collected response. */
    public static rr0 j0(g40 response) {
        return new rr0(response);
    }

    /** Chains a step after a future: with no future, the answer is finished at once. */
    public static yb.e_2<Object> o0(Object future, Object step, Executor executor) {
        return rr0.y;
    }

    /** Checks that a part is there. */
    public static void P(Object part, Class type) {
        if (part == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
