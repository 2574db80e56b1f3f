/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** An AES-CTR-HMAC key. */
public final class dt0 {

    public dt0(jt0 parameters, rf0 aesKey, rf0 hmacKey, o01 outputPrefix, Integer id) {
    }
}
