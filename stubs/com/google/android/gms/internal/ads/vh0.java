/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

/** Tracks the events of ad loads; they are kept nowhere. */
public class vh0 {

    public void c(zze error) {
    }

    public void a(sh0 event) {
    }

    public void h() {
    }

    public void g(Object value) {
    }

    public void e(Object value) {
    }
}
