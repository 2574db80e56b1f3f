/* Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves: it answers unpaid. */
package com.android.billingclient.api;

/** One offer of a subscription product; b is its offer token. */
public final class ProductDetails$SubscriptionOfferDetails {
    public final String b;

    public ProductDetails$SubscriptionOfferDetails(String offerToken) {
        this.b = offerToken;
    }
}
