/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

import java.util.Objects;

/** The index of a serializer: the type it serializes and the form it makes. */
public final class qw0 {

    public final Object type;
    public final Class form;

    public qw0(Object type, Class form) {
        this.type = type;
        this.form = form;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof qw0 && Objects.equals(((qw0) other).type, type) && ((qw0) other).form == form;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, form);
    }
}
