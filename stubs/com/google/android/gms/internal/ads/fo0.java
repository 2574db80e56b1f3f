/* Stand-in for the Google Mobile Ads SDK internals, which no registry serves: it loads no ad, shows nothing and reports nowhere but the log. */
package com.google.android.gms.internal.ads;

/** Capacity growth of the SDK's list builders. */
public final class fo0 {

    private fo0() {
    }

    /** The capacity for at least needed items: the old one, or half as much again when it is too small. */
    public static int i(int oldCapacity, int needed) {
        if (needed <= oldCapacity) {
            return oldCapacity;
        }
        int grown = oldCapacity + (oldCapacity >> 1) + 1;
        return Math.max(grown, needed);
    }
}
