/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** A setting of the ads SDK; each holds its default, since no remote value is fetched. */
public class re_2 {

    public final Object value;

    public re_2(Object value) {
        this.value = value;
    }

    public Object o() {
        return value;
    }
}
