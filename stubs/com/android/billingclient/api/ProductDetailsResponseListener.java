/* Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves: it answers unpaid. */
package com.android.billingclient.api;

import java.util.List;

/** Told the details of the products that a query asked for. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List productDetails);
}
