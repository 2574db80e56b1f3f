/*
 * Holds one row of the overlay type picker and turns a click into the start of adding that overlay
 * type. onClick reads the type for the row and closes the picker when B() holds. It then either
 * offers the pro upgrade for media types, or places the new overlay's start point at screen centre
 * and dispatches on the type. Some types are added at once; others first open a further picker,
 * dialog or permission request. The activity's empty view is refreshed after each case that
 * completes normally.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.u1_2;

import app.ads.RadioAdapters;
import app.ads.OverlayManager;
import app.analytics.Analytics;
import app.applist.AppListAdapter;
import app.binding.OverlayTypeRowBinding;
import app.dialogs.UpgradeToProDialogFragment;
import app.overlay.database.ProfileDao;
import app.overlay.iconpicker.AppListFragment;
import app.overlay.iconpicker.BrowserOverlayFragment;
import app.overlay.iconpicker.ShortcutPickerFragment;
import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;
import app.overlay.support.OverlayNames;
import app.queries.OverlayQueries;
import app.toggles.ToggleTypePicker;
import app.util.AppUtils;
import app.widget.WidgetBinder;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.ProfileOverlaysActivity;
import overlay.ui2.OverlayDialogClickListener;
import overlay.ui2.ProfileOverlaysRunnable;

import java.util.ArrayList;

public final class OverlayItemHolder extends u1_2 implements View.OnClickListener {
    /**
     * Its f list holds the overlay types by row, and h holds the AppListFragment that owns the
     * picker.
     */
    public final com.google.android.exoplayer2.ui.k0_2 adapter;
    public final OverlayTypeRowBinding rowBinding;

    public OverlayItemHolder(com.google.android.exoplayer2.ui.k0_2 adapter, OverlayTypeRowBinding rowBinding) {
        super((LinearLayout) rowBinding.root);
        this.adapter = adapter;
        this.rowBinding = rowBinding;
        // The whole row view takes the click.
        this.x.setOnClickListener(this);
    }

    public final void onClick(View v) {
        com.google.android.exoplayer2.ui.k0_2 adapter = this.adapter;
        AppListFragment appListFragment = (AppListFragment) adapter.h;
        // The type is taken from the f list at the index given by h().
        int type1 = (Integer) ((ArrayList) adapter.f).get(this.h());
        AppListAdapter appListAdapter = appListFragment.appListAdapter;
        // Without an app list adapter, the click does nothing.
        if (appListAdapter != null) {
            ProfileOverlaysActivity profileOverlaysActivity = (ProfileOverlaysActivity) appListAdapter.activity;
            AppListFragment appListFragment1 = (AppListFragment) appListAdapter.fragment;
            if (appListFragment1.B()) {
                Dialog appListDialog = appListFragment1.M0;
                if (appListDialog instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
                    boolean sheetFlag = ((com.google.android.material.bottomsheet.BottomSheetDialog) appListDialog).getBehavior().getSkipCollapsed();
                }

                appListFragment1.k0(false, false);
            }

            // Media overlay types are not added; they open the upgrade dialog tagged with the
            // source "pro-overlays".
            if (OverlayNames.isMediaOverlay(type1)) {
                UpgradeToProDialogFragment fragment = new UpgradeToProDialogFragment();
                Bundle arguments = new Bundle();
                arguments.putString("upgrade_to_pro_source_arg", "pro-overlays");
                fragment.e0(arguments);
                fragment.n0(profileOverlaysActivity.C(), "upgradeDialog");
            } else {
                int x;
                int y;

                // Portrait reads screenSize as width then height, and landscape swaps them, so x
                // and y come out the same: {1080, 2340} in portrait or {2340, 1080} in landscape
                // both give x 540 and y 1170.
                Configuration configuration = profileOverlaysActivity.getResources().getConfiguration();
                if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    int[] screenSize = profileOverlaysActivity.screenSize;
                    x = screenSize[0] / 2;
                    y = screenSize[1] / 2;
                } else {
                    int[] screenSize = profileOverlaysActivity.screenSize;
                    x = screenSize[1] / 2;
                    y = screenSize[0] / 2;
                }

                // Logged as "overlay add " followed by the overlay's name.
                Analytics.INSTANCE.logSelectContent("overlays configuration",
                        -1, "overlay add ".concat(
                                OverlayNames.getOverlayName(type1, false)));
                if (profileOverlaysActivity.dragLayer.getVisibility() == View.GONE) {
                    profileOverlaysActivity.updateEmptyView();
                }

                OverlayManager portrait = OverlayManager.getInstance(profileOverlaysActivity);
                // Portrait gets (x, y) and landscape the swapped (y, x), e.g. (540, 1170) and
                // (1170, 540), which are the centres in both orientations.
                portrait.portraitLocation.x = x;
                portrait.portraitLocation.y = y;
                portrait.landscapeLocation.x = y;
                portrait.landscapeLocation.y = x;

                WidgetBinder helper = WidgetBinder.INSTANCE;
                switch (type1) {

                    default:
                        // Type 34 needs notification listener access; without it the method
                        // returns before adding or refreshing the empty view.
                        if (type1 == 34 && !AppUtils.isNotificationAccessEnabled(profileOverlaysActivity)) {
                            return;
                        }

                        profileOverlaysActivity.addOverlay(type1, -1);
                        break;

                    // Types 25 to 27 depend on the check L. When it fails, the type and the
                    // pending flag are stored on the activity, an activity is launched, d is
                    // called, and nothing is added now.
                    case 25:
                    case 26:
                    case 27:
                        if (!com.bumptech.glide.f_2.L(profileOverlaysActivity)) {
                            profileOverlaysActivity.pendingOverlayType = type1;
                            profileOverlaysActivity.hasPendingOverlayAdd = true;
                            profileOverlaysActivity.launchActivity(ProfileOverlaysActivity.class);
                            com.bumptech.glide.f_2.d(profileOverlaysActivity, true);
                            return;
                        }

                        profileOverlaysActivity.addOverlay(type1, -1);
                        break;

                    // Shortcuts are picked in a separate fragment rather than added here.
                    case 7:
                        new ShortcutPickerFragment().n0(profileOverlaysActivity.C(), "shortcutAdd");
                        break;

                    // Apps are chosen from a list in mode 2, which has no Clear entry, and the
                    // choice goes to OverlayDialogClickListener.
                    case 8:
                        IconChoiceAdapter iconChoiceAdapter = new IconChoiceAdapter(profileOverlaysActivity, 2);
                        ya.b_2 alert = new ya.b_2(profileOverlaysActivity);
                        alert.n(profileOverlaysActivity.getString(R.string.wizard_select_app));
                        OverlayDialogClickListener clickListener = new OverlayDialogClickListener(profileOverlaysActivity, iconChoiceAdapter, 0);
                        androidx.appcompat.app.e_2 params = alert.a;
                        params.q = iconChoiceAdapter;
                        params.r = clickListener;
                        alert.create().show();
                        break;

                    // Created directly through the overlay manager rather than through addOverlay.
                    case 108:
                        OverlayManager.getInstance(profileOverlaysActivity).createOverlay(11, type1, null);
                        break;

                    case 109:
                        // Without access, the creation step is saved as the pending action. It is
                        // requested when Wi-Fi scanning is not always available, and otherwise run
                        // at once if the helper is ready. Either way, the method returns before
                        // the shared refresh.
                        if (!profileOverlaysActivity.permissionHelper.hasAccess()) {
                            profileOverlaysActivity.permissionHelper.pendingAction = new ProfileOverlaysRunnable(profileOverlaysActivity, 1);
                            if (!RadioAdapters.wifiManager.isScanAlwaysAvailable()) {
                                profileOverlaysActivity.permissionHelper.request();
                                return;
                            }

                            if (profileOverlaysActivity.permissionHelper.isReady()) {
                                ((Runnable) profileOverlaysActivity.permissionHelper.pendingAction).run();
                            }

                            return;
                        }

                        OverlayManager.getInstance(profileOverlaysActivity).createOverlay(11, 109, null);
                        break;

                    case 100:
                        profileOverlaysActivity.addSpecialOverlay();
                        break;

                    // The browser fragment gets an empty argument bundle.
                    case 112:
                        BrowserOverlayFragment browser = new BrowserOverlayFragment();
                        browser.e0(new Bundle());
                        browser.n0(profileOverlaysActivity.C(), "createBrowser");
                        break;

                    // Types 9 and 0 share the widget config dialog; isCreatingShortcutWidget tells
                    // which one started it.
                    case 9:
                        profileOverlaysActivity.isCreatingShortcutWidget = true;
                        helper.showConfigDialog(profileOverlaysActivity.C());
                        break;

                    case 0:
                        profileOverlaysActivity.isCreatingShortcutWidget = false;
                        helper.showConfigDialog(profileOverlaysActivity.C());
                        break;

                    case 102:
                        OverlayManager manager = OverlayManager.getInstance(profileOverlaysActivity);
                        OverlayConfig minimizer = OverlayQueries.findMinimizer(manager.profileId);
                        Context context = manager.context;
                        // Only one minimizer per profile: a duplicate shows a toast and logs an
                        // error.
                        if (minimizer != null) {
                            Toast.makeText(context, "Overlays minimizer already exists for this profile", Toast.LENGTH_LONG).show();
                            Analytics.INSTANCE.logSelectContent("overlays configuration", -1, "error duplicate minimizer");
                        } else {
                            // Loads the profile once and caches it on the manager.
                            if (manager.currentProfile == null) {
                                manager.currentProfile = ProfileDao.getProfile(manager.profileId);
                            }

                            OverlayAppSettings profile = manager.currentProfile;
                            // The flags are saved and the profiles query intent is broadcast
                            // before the minimizer overlay is fetched; the overlay is restored
                            // only while the manager is not detached.
                            profile.showMinimize = true;
                            profile.runtimeMinimizer = true;
                            profile.startMinimized = false;
                            ProfileDao.updateProfile(profile);
                            AppUtils.sendLocalBroadcast(context, new Intent("com.ixvinix.overylay.config.Consts.QUERY_PROFILES_INTENT"));
                            OverlayConfig overlay = com.bumptech.glide.f_2.j(manager.profileId, false);
                            if (!manager.isDetached) {
                                manager.restoreOverlay(overlay);
                            }
                        }

                        break;

                    case 16:
                        String text4 = profileOverlaysActivity.getString(R.string.toggle_overlay_select_title);
                        // The picker lists the radio names and passes the selection to a
                        // ToggleTypePicker for this type.
                        String[] array = OverlayNames.radioNames;
                        ToggleTypePicker picker = new ToggleTypePicker(profileOverlaysActivity, type1);
                        ya.b_2 ab = new ya.b_2(profileOverlaysActivity);
                        ab.n(text4);
                        ab.h(array, new androidx.preference.f_2(picker, 3));
                        ab.g();
                        break;
                }

                // Reached only by cases that break, not by the early returns.
                profileOverlaysActivity.updateEmptyView();
            }
        }

    }
}
