package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the Google Analytics measurement client (not served here): it takes the
 * property and event tasks and drops them, so nothing is logged or sent.
 */
public final class g1_2 {
    public void f(Object task) {
    }
}
