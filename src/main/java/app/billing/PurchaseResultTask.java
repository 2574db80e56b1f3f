/*
 * Runnable that turns a stored BillingResult into an OverlayController.onBillingError call on the
 * controller in owner's i field. The kind picks the first ProductResult argument, and the
 * BillingResult goes along unchanged. PurchaseListener.handleResponse creates these with kinds 0
 * and 3 to 9, one for each failing response code.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.ads.fq;

import app.ads.OverlayController;
import products.ProductResult;

/**
 * Reports the error described by {@link #result} to the controller held by {@link #owner}.
 */
public final class PurchaseResultTask implements Runnable {

    /**
     * Only its i field is read, cast to OverlayController, so run throws ClassCastException if it
     * holds anything else.
     */
    public final fq owner;
    /**
     * Kept as given and handed to ProductResult when the task runs.
     */
    public final BillingResult result;
    public final int kind;

    public PurchaseResultTask(fq owner, BillingResult result, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        fq owner;

        // Kind-to-code mapping: 0→17, 1→9, 2→6, 3→10, 4→11, 5→12, 6→13, 7→14, 8→15, and any other
        // kind→16. For example, response code 8 arrives as kind 0 and reports 17, while response
        // code 7 arrives as kind 9 and falls to the default, 16.
        switch (this.kind) {
            default:
                owner = this.owner;
                ((OverlayController) owner.i).onBillingError(owner, new ProductResult(16, this.result));
                return;
            case 8:
                owner = this.owner;
                ((OverlayController) owner.i).onBillingError(owner, new ProductResult(15, this.result));
                return;
            case 7:
                owner = this.owner;
                ((OverlayController) owner.i).onBillingError(owner, new ProductResult(14, this.result));
                return;
            case 6:
                owner = this.owner;
                ((OverlayController) owner.i).onBillingError(owner, new ProductResult(13, this.result));
                return;
            case 5:
                owner = this.owner;
                ((OverlayController) owner.i).onBillingError(owner, new ProductResult(12, this.result));
                return;
            case 4:
                owner = this.owner;
                ((OverlayController) owner.i).onBillingError(owner, new ProductResult(11, this.result));
                return;
            case 3:
                owner = this.owner;
                ((OverlayController) owner.i).onBillingError(owner, new ProductResult(10, this.result));
                return;
            case 2:
                owner = this.owner;
                ((OverlayController) owner.i).onBillingError(owner, new ProductResult(6, this.result));
                return;
            case 1:
                owner = this.owner;
                ((OverlayController) owner.i).onBillingError(owner, new ProductResult(9, this.result));
                return;
            case 0:
                owner = this.owner;
                ((OverlayController) owner.i).onBillingError(owner, new ProductResult(17, this.result));
        }
    }
}
