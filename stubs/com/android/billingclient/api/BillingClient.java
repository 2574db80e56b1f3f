/* Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves: it answers unpaid. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * Connects at once, answers product queries with the products asked for and purchase queries with
 * none. A purchase flow buys nothing: it answers that billing is unavailable (3).
 */
public final class BillingClient {
    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    public BillingClient(Context context, PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(new BillingResult(0, ""));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        ArrayList details = new ArrayList();
        for (Object o : params.a) {
            QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) o;
            details.add(new ProductDetails(product.a, product.b));
        }
        listener.onProductDetailsResponse(new BillingResult(0, ""), details);
    }

    /** No purchase is ever owned here. */
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        listener.a(new BillingResult(0, ""), new ArrayList());
    }

    /** Launches no flow: billing is unavailable, and the purchases listener is told so. */
    public BillingResult d(Activity activity, BillingFlowParams params) {
        BillingResult result = new BillingResult(3, "Billing is not available");
        purchasesListener.handleResponse(result, (List) null);
        return result;
    }
}
