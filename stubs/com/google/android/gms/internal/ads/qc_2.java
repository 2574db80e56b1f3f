/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

public class qc_2 extends m11 {

    public qc_2(Object message) {
        super(message);
    }
}
