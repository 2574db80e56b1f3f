/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Would generate the SDK's query info for a request; with no SDK, nothing is generated. */
public final class jn {

    public jn(int kind, Context context, Object requestData) {
    }

    public void j(Object callback) {
    }
}
