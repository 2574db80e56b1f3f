/*
 * Button handler for UpgradeToProDialogFragment. Index 0, the decline button, only logs the
 * dismissal. Any other index logs the purchase click, sets MainActivity.upgradeClicked, gives
 * OverlayController the owner's Z() result and its source string, then calls onBillingState(2) on
 * OverlayController.secondaryInstance.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.ixvinix.overlay.activity.MainActivity;
import app.ads.OverlayController;
import app.analytics.Analytics;

public final class UpgradeDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;

    public final UpgradeToProDialogFragment owner;

    public UpgradeDialogClickListener(UpgradeToProDialogFragment upgradeToProDialogFragment, int n) {
        this.index = n;
        this.owner = upgradeToProDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.index) {
            case 0: {
                Analytics.INSTANCE.logSelectContent("upgrade flow", -1, "upgrade dismiss");
                return;
            }
            default: {
                UpgradeToProDialogFragment upgradeToProDialogFragment = this.owner;
                Analytics.INSTANCE.logSelectContent("upgrade flow", -1, "upgrade purchase click");
                MainActivity.upgradeClicked = true;
                // The static fields are set before onBillingState(2) runs, so they are already in
                // place if that call reads them.
                OverlayController.activity = upgradeToProDialogFragment.Z();
                OverlayController.pendingMessage = upgradeToProDialogFragment.source;
                OverlayController.secondaryInstance.onBillingState(2);
                return;
            }
        }
    }
}
