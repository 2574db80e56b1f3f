/* Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves: it answers unpaid. */
package com.android.billingclient.api;

import java.util.List;

/** Told the purchases that a query found. */
public interface PurchasesResponseListener {
    void a(BillingResult result, List purchases);
}
