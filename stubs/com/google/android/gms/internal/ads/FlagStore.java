/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** Answers each setting with its default. */
public final class FlagStore {

    public Object get(re_2 flag) {
        return flag.value;
    }
}
