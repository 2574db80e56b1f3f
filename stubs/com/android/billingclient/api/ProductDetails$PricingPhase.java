/* Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves: it answers unpaid. */
package com.android.billingclient.api;

/** One pricing phase of an offer; a is its formatted price. */
public final class ProductDetails$PricingPhase {
    public final String a;

    public ProductDetails$PricingPhase(String formattedPrice) {
        this.a = formattedPrice;
    }
}
