/* Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves: it answers unpaid. */
package com.android.billingclient.api;

import java.util.List;

/** The products a details query asks for (a). */
public final class QueryProductDetailsParams {
    public final List a;

    public QueryProductDetailsParams(Builder builder) {
        this.a = builder.a;
    }

    public static final class Builder {
        public List a;

        public Builder(int unused) {
        }
    }

    /** A product id (a) and its type (b), "inapp" or "subs". */
    public static final class Product {
        public final String a;
        public final String b;

        public Product(String productId, String productType) {
            this.a = productId;
            this.b = productType;
        }
    }
}
