package app.billing.model;

import billing.PurchaseRecord;

/**
 * A verified purchase as OverlayController lists it.
 */
public final class PurchasedProduct extends PurchaseRecord {

    public PurchasedProduct(String productId) {
        super(productId);
    }
}
