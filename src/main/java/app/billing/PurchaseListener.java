/*
 * Receives billing callbacks for the owner and routes them by the result's code. The a() path
 * forwards the purchase list to owner.g only on code 0, tagged 1 or 2 by kind, with true as the
 * last argument. handleResponse forwards a successful list tagged 3 with false. It turns codes 1
 * to 8 into PurchaseResultTask instances posted through fq.d(). Codes -1 and 12, and any other
 * code, produce no action.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.internal.ads.fq;

import java.util.List;

public final class PurchaseListener implements PurchasesUpdatedListener, PurchasesResponseListener {

    public final int kind;
    public final fq owner;

    public PurchaseListener(fq owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * With any nonzero code the call is dropped, and the purchase list is not read.
     */
    @Override
    public void a(BillingResult result, List purchases) {
        switch (kind) {
            // Kind 1 tags the list 1, and every other kind tags it 2.
            case 1: {
                fq owner = this.owner;
                if (result.a == 0) {
                    purchases.isEmpty();
                    owner.g(1, purchases, true);
                }
                return;
            }
            default: {
                fq owner = this.owner;
                if (result.a == 0) {
                    purchases.isEmpty();
                    owner.g(2, purchases, true);
                }
                return;
            }
        }
    }

    public void handleResponse(BillingResult result, List purchases) {
        fq owner = this.owner;

        final int responseCode = result.a;

        // Response code 12 is ignored.
        if (responseCode != 12) {
            switch (responseCode) {
                case -1:
                    break;
                // On code 0 a null list is skipped rather than forwarded.
                case 0:
                    if (purchases != null) {
                        owner.g(3, purchases, false);
                    }
                    break;
                // Codes 1 to 7 map to task kinds 3 to 9, and code 8 maps to kind 0. For example,
                // code 3 posts kind 5, which reports ProductResult 12. Each task is posted, not
                // run here.
                case 1:
                    fq.d().post(new PurchaseResultTask(owner, result, 3));
                    break;
                case 2:
                    fq.d().post(new PurchaseResultTask(owner, result, 4));
                    break;
                case 3:
                    fq.d().post(new PurchaseResultTask(owner, result, 5));
                    break;
                case 4:
                    fq.d().post(new PurchaseResultTask(owner, result, 6));
                    break;
                case 5:
                    fq.d().post(new PurchaseResultTask(owner, result, 7));
                    break;
                case 6:
                    fq.d().post(new PurchaseResultTask(owner, result, 8));
                    break;
                case 7:
                    fq.d().post(new PurchaseResultTask(owner, result, 9));
                    break;
                case 8:
                    fq.d().post(new PurchaseResultTask(owner, result, 0));
                    break;
                // Any code not listed above posts nothing.
                default:
                    switch (9) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                            break;
                        default:
                            throw null;
                    }
                    break;
            }
        }
    }
}
