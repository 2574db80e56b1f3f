package products;

import com.android.billingclient.api.BillingResult;

/**
 * A billing failure: the app's own code for where it happened, the Play Billing response code
 * (99 when the app found the failure itself) and a message.
 */
public class ProductResult {

    public final int code;
    public final int responseCode;
    public final String message;

    public ProductResult(int code, BillingResult result) {
        this.code = code;
        this.responseCode = result.getResponseCode();
        this.message = result.getDebugMessage();
    }

    public ProductResult(int code, String message, int responseCode) {
        this.code = code;
        this.message = message;
        this.responseCode = responseCode;
    }
}
