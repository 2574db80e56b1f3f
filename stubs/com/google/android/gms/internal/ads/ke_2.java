/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A builder of one of the SDK's messages. */
public class ke_2 extends m11 {

    public ke_2(Object message) {
        super(message);
    }
}
