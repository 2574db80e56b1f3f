package billing;

import products.ProductResult;

/**
 * A billing failure found by the app itself, such as a product id that Play does not know.
 */
public final class BillingError extends ProductResult {

    public BillingError(int code, String message, int responseCode) {
        super(code, message, responseCode);
    }
}
