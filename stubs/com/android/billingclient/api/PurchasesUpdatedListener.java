/* Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves: it answers unpaid. */
package com.android.billingclient.api;

import java.util.List;

/** Told the outcome of a purchase flow. */
public interface PurchasesUpdatedListener {
    void handleResponse(BillingResult result, List purchases);
}
