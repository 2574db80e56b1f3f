package monetization;

import billing.BillingError;
import com.google.android.gms.internal.ads.fq;
import products.ProductResult;

/**
 * What the billing connector reports to: its failures go to onBillingError.
 */
public interface BillingController {

    void onBillingError(fq connector, ProductResult billingResult);

    default void onError(fq connector, BillingError error) {
        onBillingError(connector, error);
    }
}
