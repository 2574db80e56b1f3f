/*
 * Dialog button handler that offers a reward ad for one app's settings. It does nothing unless the
 * fragment has an activity and the PRO_REWARD placement is ready. It then broadcasts the apps-data
 * notify intent to this app and, if a reward ad object exists, sets a reward listener wrapping an
 * AppListAdapter for this app and fragment. Finally it passes the activity and a new
 * OverlayController to rewardAd.b.
 */
package app.settings2;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import p4.AppListAdapter;
import app.ads.AdManager;
import app.ads.AdPlacement;
import app.ads.OverlayController;
import core.AppContext;
import app.overlay.model.OverlayAppSettings;
import app.util.AppUtils;
import com.ixvinix.overlay.OverlaysApp;
import com.google.android.gms.internal.ads.ap;

public final class PurchaseClickListener implements DialogInterface.OnClickListener {

    public final AppsTabFragment fragment;

    /**
     * The app whose settings the reward listener acts on.
     */
    public final OverlayAppSettings app;

    public PurchaseClickListener(AppsTabFragment appsTabFragment, OverlayAppSettings overlayAppSettings) {
        this.fragment = appsTabFragment;
        this.app = overlayAppSettings;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int integer) {
        float offset = AppsTabFragment.FAB_OFFSET;
        Fragment fragment = this.fragment;
        OverlayAppSettings app = this.app;
        AdManager adManager = AdManager.INSTANCE;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // Built before the ad check, so it exists even when no ad is ready and then goes
            // unused.
            AppListAdapter appProfileClick = new AppListAdapter(app, fragment, false);
            if (AdManager.isAdReady(AdPlacement.PRO_REWARD)) {
                OverlaysApp overlaysApp = OverlaysApp.instance;
                // Sent as soon as an ad is ready, before the listener is set or rewardAd.b is
                // called, even if rewardAd turns out null.
                AppUtils.sendBroadcastToSelf(AppContext.getContext(), new Intent("com.ixvinix.overylay.config.Consts.NOTIFY_APPS_DATA_INTENT"));
                ap rewardAd = AdManager.rewardAd;
                if (rewardAd != null) {
                    // Stored on rewardAd.c.x and must be in place before rewardAd.b runs below.
                    com.google.ads.mediation.d_2 rewardListener = new com.google.ads.mediation.d_2(appProfileClick);
                    rewardAd.c.x = rewardListener;
                }
                if (rewardAd != null) {
                    rewardAd.b(activity, new OverlayController());
                }
            }
        }
    }
}
