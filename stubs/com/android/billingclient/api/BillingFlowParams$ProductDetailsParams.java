/* Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves: it answers unpaid. */
package com.android.billingclient.api;

/** One product to buy (a) with its offer token (b). */
public final class BillingFlowParams$ProductDetailsParams {
    public final ProductDetails a;
    public final String b;

    public BillingFlowParams$ProductDetailsParams(BillingFlowParams$ProductDetailsParams$Builder builder) {
        this.a = builder.a;
        this.b = builder.b;
    }
}
