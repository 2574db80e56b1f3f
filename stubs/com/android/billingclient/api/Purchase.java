/* Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves: it answers unpaid. */
package com.android.billingclient.api;

/** A purchase: its JSON and signature. The stand-in never makes one. */
public final class Purchase {
    public final String a;
    public final String b;

    public Purchase(String originalJson, String signature) {
        this.a = originalJson;
        this.b = signature;
    }
}
