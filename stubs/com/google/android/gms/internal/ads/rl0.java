/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.io.IOException;

/** The SDK's offline store; it keeps nothing, so there is nothing to clear. */
public class rl0 {

    public void d(boolean secondary) throws IOException {
    }
}
