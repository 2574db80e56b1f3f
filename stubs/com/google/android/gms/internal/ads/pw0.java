/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.util.Objects;

/** The index of a parser: the form it reads and its type. */
public final class pw0 {

    public final Class form;
    public final o01 type;

    public pw0(Class form, o01 type) {
        this.form = form;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof pw0 && ((pw0) other).form == form && Objects.equals(((pw0) other).type, type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(form, type);
    }
}
