/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** The thread that sends the SDK's network requests. */
public class q6_2 extends Thread {

    /** Set when the thread is to quit. */
    public volatile boolean I;
}
