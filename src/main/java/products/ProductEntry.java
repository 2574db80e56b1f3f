package products;

import com.android.billingclient.api.ProductDetails;

/**
 * A product the billing connector knows: its id and the details Play Billing answered for it.
 */
public final class ProductEntry {

    public final String productId;
    public final ProductDetails productDetails;

    public ProductEntry(String productId, ProductDetails productDetails) {
        this.productId = productId;
        this.productDetails = productDetails;
    }
}
