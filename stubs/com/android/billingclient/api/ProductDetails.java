/* Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves: it answers unpaid. */
package com.android.billingclient.api;

import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/** The details of a product, as the stand-in client answers a query: the id and type asked for, no price. */
public final class ProductDetails {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final List h;
    private final OneTimePurchaseOfferDetails offer;

    public ProductDetails(String productId, String productType) {
        this.c = productId;
        this.d = productType;
        JSONObject json = new JSONObject();
        try {
            json.put("productId", productId);
            json.put("type", productType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        this.b = json;
        this.h = null;
        this.offer = "inapp".equals(productType) ? new OneTimePurchaseOfferDetails() : null;
    }

    /** The one-time offer of an in-app product, null for other types. */
    public OneTimePurchaseOfferDetails a() {
        return offer;
    }

    public String getProductId() {
        return c;
    }

    /** Formatted price a, price in micros b, currency code c, offer token d: all empty here. */
    public static final class OneTimePurchaseOfferDetails {
        public final String a = "";
        public final long b = 0L;
        public final String c = "";
        public final String d = "";
    }
}
