/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** The variants of a key's output prefix. */
public final class it0 {

    public static final it0 c = new it0("TINK");
    public static final it0 d = new it0("CRUNCHY");
    public static final it0 e = new it0("NO_PREFIX");

    private final String name;

    private it0(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
