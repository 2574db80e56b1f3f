package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement script evaluator (not served here): no script runs, so every
 * statement evaluates to the undefined value.
 */
public final class o0_2 {
    private o0_2() {
    }

    public static n_2 b(f4_2 statement) {
        return n_2.m;
    }

    public static void g(Object scope) {
    }
}
