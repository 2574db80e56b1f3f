/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** Sends a request to the Play Store's overlay service: there is none, so nothing is sent. */
public final class km0 implements Runnable {

    public final nn service;
    public final Object request;
    public final int kind;

    public km0(nn service, Object request, int kind) {
        this.service = service;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
