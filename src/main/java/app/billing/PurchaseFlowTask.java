/*
 * Runnable that performs one step of the billing flow, chosen by kind, for the OverlayController
 * in owner's i field. Kinds 0, 1 and 3, and any unlisted kind, report a fixed error through
 * onBillingError. Kind 4 hands off to owner.c(). Kind 2 records a pro purchase in static
 * controller state and preferences, refreshes the UI and shows a thank-you dialog. Kind 2 calls
 * methods on OverlayController.activity, so that static must be set before the task runs.
 */
package app.billing;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ixvinix.overlay.activity.MainActivity;
import com.google.android.gms.internal.ads.fq;

import java.util.ArrayList;

import overlay.ui2.StateRunnable;

import app.ads.DialogDismissListener;
import app.ads.OverlayController;
import app.analytics.Analytics;
import app.analytics.Logger2;
import app.overlay.iconpicker.WarningDialogListener;
import app.overlay.support.Prefs;
import app.util.AppUtils;
import products.ProductResult;
import app.dialogs.AlertBuilder;

/**
 * Updates the UI or purchase state for the controller held by {@link #owner}.
 */
public final class PurchaseFlowTask implements Runnable {

    /**
     * Always builds the kind 2 successful-purchase task.
     */
    public PurchaseFlowTask(fq owner, ArrayList list) {
        this.kind = 2;
        this.owner = owner;
    }

    public final fq owner;
    public final int kind;

    public PurchaseFlowTask(fq owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        fq owner;

        // Each error kind builds a ProductResult with its own first value, a fixed message and 99.
        // For example, kind 0 passes 9 with "No product found".
        switch (this.kind) {
            // Any kind outside 0 to 4 lands here and reports the client as not ready, using 8.
            default:
                owner = this.owner;
                ((OverlayController) owner.i)
                        .onBillingError(owner, new ProductResult(8,
                                "Billing client is not ready yet", 99));
                return;
            case 4:
                this.owner.c();
                return;
            case 3:
                owner = this.owner;
                ((OverlayController) owner.i)
                        .onBillingError(owner, new ProductResult(7,
                                "Warning: purchase can not be acknowledged because the state is PENDING. Please acknowledge the purchase later",
                                99));
                return;
            case 2:
                // Logs under the controller's simple class name before any state changes.
                OverlayController overlayController = (OverlayController) this.owner.i;
                Logger2.INSTANCE.info(AppUtils.getClassSimpleName(overlayController), "Setting successfulPurchase true");
                // Sets the success flag and resets upgradeState to 0 before the pro flag is
                // written through Prefs.
                OverlayController.successfulPurchase = true;
                OverlayController.upgradeState = 0;
                Prefs.setProIapPurchased(true);
                Activity activity = OverlayController.activity;
                // runOnUiThread runs the StateRunnable at once when already on the UI thread, and
                // otherwise queues it.
                activity.runOnUiThread(new StateRunnable(4));
                MainActivity.skipUserLeaveHint = false;
                Analytics analytics = Analytics.INSTANCE;
                // Two analytics events are logged. The second appends pendingMessage as the
                // upgrade purchase source.
                analytics.logSelectContent("upgrade flow", -1, "successful purchase");
                analytics.logSelectContent("upgrade flow", -1, "upgrade purchase source "
                        + OverlayController.pendingMessage);
                FragmentActivity activity2 = OverlayController.activity;
                // The dialog is built on the same static activity. Both its dismiss listener and
                // its OK-button listener are kind 1 instances.
                AlertBuilder alertBuilder = new AlertBuilder(activity2).setTitle("Thank you!");
                AlertBuilder.Params params = alertBuilder.params;
                params.message = "Thank you for supporting Overlays. You can now start using " +
                        "all available features.";
                params.onDismissListener = new DialogDismissListener(1);
                alertBuilder.setPositiveButton(android.R.string.ok, new WarningDialogListener(1));
                alertBuilder.create().show();
                return;
            case 1:
                owner = this.owner;
                ((OverlayController) owner.i)
                        .onBillingError(owner, new ProductResult(1, "Client is not ready yet", 99));
                return;
            case 0:
                owner = this.owner;
                ((OverlayController) owner.i)
                        .onBillingError(owner, new ProductResult(9, "No product found", 99));
        }
    }
}
