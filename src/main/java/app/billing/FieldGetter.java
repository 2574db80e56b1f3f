/*
 * Function that extracts one field from its argument, with kind fixing both the argument's
 * expected type and which field is read, so one class covers several accessors.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.function.Function;

import products.ProductEntry;

public final class FieldGetter implements Function {

    public final int kind;

    public FieldGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            // Any kind other than 0 to 3 reads field c. An argument of the wrong type for the kind
            // throws ClassCastException.
            default:
                return ((ProductDetails.OneTimePurchaseOfferDetails) object).c;
            case 3:
                return ((ProductDetails.OneTimePurchaseOfferDetails) object).b;
            case 2:
                return ((ProductDetails.OneTimePurchaseOfferDetails) object).a;
            case 1:
                return ((QueryProductDetailsParams.Product) object).a;
            case 0:
                return ((ProductEntry) object).productId;
        }
    }
}
