package billing;

/**
 * A purchase whose signature was verified: the id of the product bought.
 */
public class PurchaseRecord {

    public final String productId;

    public PurchaseRecord(String productId) {
        this.productId = productId;
    }
}
