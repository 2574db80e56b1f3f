/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** One chunk of bytes. */
public final class w01 extends y01 {

    w01(byte[] bytes) {
        super(bytes);
    }
}
