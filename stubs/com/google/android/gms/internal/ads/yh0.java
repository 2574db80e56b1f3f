/* Stand-in for a string and hash helper of the Google Mobile Ads SDK internals, which no registry serves. */
package com.google.android.gms.internal.ads;

/** Small helpers the compiled code calls for string sizes, concatenation and hash codes. */
public final class yh0 {

    private yh0() {
    }

    /** The length of the text (of "null" for null) plus n: a capacity for a StringBuilder. */
    public static int h(int n, String text) {
        return String.valueOf(text).length() + n;
    }

    /** One step of a data class hash: (hash + the text's hash) times the multiplier. */
    public static int g(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }

    public static String i(String prefix, String rest) {
        return prefix + rest;
    }
}
