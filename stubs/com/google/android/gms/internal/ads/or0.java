/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** Told how a future of the SDK ended. */
public interface or0<T> {

    void a(T result);

    void p(Throwable error);
}
