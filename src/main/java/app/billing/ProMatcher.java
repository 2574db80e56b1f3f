/*
 * Predicate whose kind picks the test: kind 0 accepts a ProductEntry whose productId is
 * "overlays_pro", and every other kind accepts a FeatureInfo named for the automotive hardware
 * feature.
 */
package app.billing;

import android.content.pm.FeatureInfo;

import java.util.function.Predicate;

import products.ProductEntry;

public final class ProMatcher implements Predicate {

    public final int kind;

    public ProMatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object object) {
        boolean matches;
        switch (this.kind) {
            default:
                matches = "android.hardware.type.automotive"
                        .equals(((FeatureInfo) object).name);
                break;
            case 0:
                ProductEntry entry = (ProductEntry) object;
                // equals is called on productId, so a null productId throws NullPointerException.
                matches = entry.productId.equals("overlays_pro");
        }
        return matches;
    }
}
