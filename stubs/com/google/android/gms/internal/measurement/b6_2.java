package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement script module table (not served here); a holds the modules by
 * name.
 */
public final class b6_2 {
    public Object a;
}
