/*
 * On a successful, non-empty response, the callback adds a ProductEntry to owner.d for each
 * product and then checks every requested id against the collected ids. It posts a
 * DispatchRunnable of kind 11 to fq.d() for each id that fails the check. If owner.f is true, it
 * then calls owner.e with the product type. A failed or empty response posts a PurchaseFlowTask of
 * kind 0 instead, and nothing else happens.
 */
package callbacks;

import app.billing.FieldGetter;
import app.billing.PurchaseFlowTask;
import app.billing.PurchaseVerifier;
import app.tasks.DispatchRunnable;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.gms.internal.ads.fq;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import products.ProductEntry;

/**
 * Takes the details of the products the connector asked for: each becomes a ProductEntry of the
 * connector, each id Play does not know is reported, and then the owned purchases are queried.
 */
public final class ProductDetailsCallback implements ProductDetailsResponseListener {

    public final fq owner;
    public final String productType;
    public final ArrayList products;
    public final int kind;

    public ProductDetailsCallback(fq owner, String productType, ArrayList products, int kind) {
        this.owner = owner;
        this.productType = productType;
        this.products = products;
        this.kind = kind;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List productDetails) {
        fq owner = this.owner;
        // A non-zero response code, a null list and an empty list all end here, so no entries are
        // added and owner.e is not called.
        if (result.getResponseCode() != 0 || productDetails == null || productDetails.isEmpty()) {
            fq.d().post(new PurchaseFlowTask(owner, 0));
            return;
        }
        for (Object o : productDetails) {
            ProductDetails details = (ProductDetails) o;
            owner.d.add(new ProductEntry(details.getProductId(), details));
        }
        // known is collected after this response's entries are added to owner.d, so it also holds
        // entries that owner.d already had.
        List known = (List) owner.d.stream().map(new FieldGetter(0)).collect(Collectors.toList());
        List asked = (List) products.stream().map(new FieldGetter(1)).collect(Collectors.toList());
        for (Object id : asked) {
            // A new PurchaseVerifier is built for each requested id over the same known list. When
            // its test is false, the id is posted together with owner.
            if (!new PurchaseVerifier(known, 0).test(id)) {
                fq.d().post(new DispatchRunnable(11, owner, id));
            }
        }
        // Reached only after a successful response, and passes the product type this request was
        // made for.
        if (owner.f) {
            owner.e(productType);
        }
    }
}
