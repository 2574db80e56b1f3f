package com.google.android.gms.internal.ads;

/**
 * A matcher of one separator character, for tk0.
 */
public final class om0 {

    public final char c;

    public om0(char c) {
        this.c = c;
    }
}
