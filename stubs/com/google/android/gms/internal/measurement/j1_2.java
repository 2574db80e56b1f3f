package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics "set user property" task (not served here); it is never run.
 */
public final class j1_2 {
    public j1_2(g1_2 client, String origin, String name, Object value, boolean setOnce) {
    }
}
