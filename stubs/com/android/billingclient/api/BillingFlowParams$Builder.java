/* Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves: it answers unpaid. */
package com.android.billingclient.api;

import java.util.ArrayList;

public final class BillingFlowParams$Builder {
    public ArrayList a;
    public BillingFlowParams$SubscriptionUpdateParams$Builder b;

    public BillingFlowParams$Builder(int unused) {
    }
}
