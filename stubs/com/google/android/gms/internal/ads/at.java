/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** The video state of an ad: y the lock, L whether it has started, K who is told, x the ad's controller. */
public final class at {

    /** The ad's video controller. */
    public static final class Controller {
        public void x() {
        }
    }

    public final Object y = new Object();
    public boolean L;
    public va_2 K;
    public final Controller x = new Controller();
}
