/* Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves: it answers unpaid. */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
