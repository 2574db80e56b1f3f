/* Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves: it answers unpaid. */
package com.android.billingclient.api;

public final class BillingFlowParams$ProductDetailsParams$Builder {
    public ProductDetails a;
    public String b;

    public BillingFlowParams$ProductDetailsParams$Builder(int unused) {
    }
}
