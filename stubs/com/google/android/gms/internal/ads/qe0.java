/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** An app-open ad loader of the SDK: j its current load, d its listener, h its reporter. */
public class qe0 {

    public Object j;
    public final AdsListener d = new AdsListener();
    public final AdsRef e = new AdsRef();
    public final wh0 h = new wh0();
    public final Executor b = Runnable::run;

    public AdsNode b(ne0 part) {
        return new AdsNode();
    }
}
