package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a parsed measurement script statement (not served here).
 */
public class f4_2 {
}
