/* Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves: it answers unpaid. */
package com.android.billingclient.api;

/** a: no old purchase is needed for the update. */
public final class BillingFlowParams$SubscriptionUpdateParams$Builder {
    public boolean a;

    public BillingFlowParams$SubscriptionUpdateParams$Builder(int unused) {
    }
}
