/*
 * Predicate that accepts a ProductEntry whose productId equals the sku given at construction.
 * Every kind compares the same way.
 */
package app.billing;

import java.util.function.Predicate;

import products.ProductEntry;

public final class SkuMatcher implements Predicate {

    public final String sku;
    public final int kind;

    public SkuMatcher(String sku, int kind) {
        this.kind = kind;
        this.sku = sku;
    }

    @Override
    public final boolean test(Object object) {
        ProductEntry entry;
        boolean matches;
        switch (this.kind) {
            default:
                entry = (ProductEntry) object;
                // equals is called on productId, so a null productId throws, while a null sku just
                // yields false.
                matches = entry.productId.equals(this.sku);
                break;
            case 0:
                entry = (ProductEntry) object;
                matches = entry.productId.equals(this.sku);
        }
        return matches;
    }

}
