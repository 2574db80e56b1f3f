package overlay.ui2;

import app.ads.AdManager;
import app.network.NetworkModeUpdater;
import app.ads.task.AdFeatureBase;
import app.ads.task.FeatureController;
import app.overlay.model.OverlayAppSettings;
import app.settings2.AppsTabFragment;

import com.ixvinix.overlay.activity.MainActivity;

/**
 * Both callbacks clear the cached interstitial and launch the requested app, so the app opens
 * whether the ad finishes or fails.
 */
public final class OverlayCallback extends AdFeatureBase {
    public final MainActivity activity;
    public final OverlayAppSettings request;

    public OverlayCallback(MainActivity activity, OverlayAppSettings request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void start() {
        MainActivity mainActivity = this.activity;
        AdManager.interstitialAppsAd = null;
        AppsTabFragment fragment = mainActivity.getOverlaysFragment();
        // If the overlays fragment is gone, the request is dropped.
        if (fragment != null) {
            fragment.launchApp(this.request);
        }
    }

    /** The callback is handed straight to the ad; there is no controller to attach. */
    @Override
    public final void attach(FeatureController controller) {
    }

    /** Only the end and the failure of the ad matter here; other events are ignored. */
    @Override
    public final void dispatch(Object event) {
    }

    @Override
    public final void onEvent(NetworkModeUpdater error) {
        MainActivity mainActivity = this.activity;
        AdManager.interstitialAppsAd = null;
        AppsTabFragment fragment = mainActivity.getOverlaysFragment();
        if (fragment != null) {
            fragment.launchApp(this.request);
        }
    }

}
