/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

/** The buffer of collected responses, newest first. */
public final class rg0 {

    public final ArrayDeque a = new ArrayDeque();
}
