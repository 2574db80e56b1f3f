/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** The parameters of an AES-CTR-HMAC key: a and b the key sizes, e the variant. */
public class jt0 {

    public int a;
    public int b;
    public it0 e = it0.e;

    /** Whether the key needs an id. */
    public boolean a() {
        return e != it0.e;
    }
}
