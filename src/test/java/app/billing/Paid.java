package app.billing;

import app.ads.OverlayController;
import app.billing.model.PurchasedProduct;
import app.overlay.background.DeferredTask;
import com.ixvinix.overlay.AppRun;
import java.util.ArrayList;
import java.util.List;

/**
 * Tests only: the billing connector reports a verified purchase of Pro to the controller, as it does once
 * Play Billing answers that the user owns it (the stand-in in stubs/ never does).
 */
public final class Paid {
    private Paid() {
    }

    public static void pay(AppRun run) {
        new DeferredTask(OverlayController.billingConnector, 1, new ArrayList<>(List.of(new PurchasedProduct("overlays_pro"))), 4).run();
        run.idle();
    }
}
