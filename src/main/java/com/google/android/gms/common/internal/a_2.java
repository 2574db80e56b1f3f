package com.google.android.gms.common.internal;

/**
 * The binder-stub marker that account accessor callers read before wrapping a binder.
 */
public final class a_2 {
    public static int y;

    private a_2() {
    }
}
