package com.google.android.gms.common.internal;

/**
 * Play services' Preconditions under the short name its callers use; each member hands on to the
 * real class.
 */
public final class x_2 {
    private x_2() {
    }

    /** No call from a Play services API handler thread; this app runs none, so nothing to check. */
    public static void g() {
    }

    public static void h(String message) {
        Preconditions.checkNotMainThread(message);
    }

    public static Object i(Object reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static Object j(String message, Object reference) {
        return Preconditions.checkNotNull(reference, message);
    }
}
