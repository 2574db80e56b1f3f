/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** A rewarded ad loader of the SDK: d its listener, g its reporter. */
public class uf0 {

    public final AdsListener d = new AdsListener();
    public final AdsRef e = new AdsRef();
    public final wh0 g = new wh0();
    public final Executor b = Runnable::run;

    public AdsNode b(sf0 part) {
        return new AdsNode();
    }
}
