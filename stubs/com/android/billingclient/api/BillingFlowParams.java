/* Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves: it answers unpaid. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** What a purchase flow is to buy: c the product params, b the subscription update, a whether a package name was given. */
public final class BillingFlowParams {
    public boolean a;
    public BillingFlowParams$SubscriptionUpdateParams b;
    public List c;
    public ArrayList d;

    public BillingFlowParams(int unused) {
    }
}
