/*
 * Dispatches several unrelated menu and data callbacks by action code, casting target and extra to
 * the types each action expects. Action 0 handles AppsListView popup items for a SidebarIcon (app
 * details or uninstall). Action 1 passes a notification list and a String to
 * NotificationsHistoryView, and action 2 handles tally counter menu items (delete, rename, reset,
 * set value). Any other code handles the apps tab overflow menu for an OverlayAppSettings profile
 * (blacklist, delete, set icon, settings). A target or extra of the wrong type fails with
 * ClassCastException; every branch returns Unit.
 */
package app.overlay.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;

import app.adapters.OverlayListAdapter;
import app.analytics.Analytics;
import app.ads.AppListSerializer;
import app.overlay.background.TaskRunnable;
import app.host.MainActivityListener;
import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.BaseActivity;
import com.ixvinix.overlay.activity.MainActivity;
import com.ixvinix.overlay.activity.ProfileOverlaysActivity;
import com.ixvinix.overlay.service.OverlayService;
import com.ixvinix.overlay.view.overlay.AppsListView;
import com.ixvinix.overlay.view.overlay.NotificationsHistoryView;
import com.ixvinix.overlay.view.overlay.TallyCounterView;
import core.AppContext;
import app.overlay.database.ProfileDao;
import app.dialogs.BlacklistDialog;
import app.dialogs.UpgradeToProDialogFragment;
import app.overlay.iconpicker.IconDialogFragment;
import app.overlay.menu.MenuItem2;
import app.overlay.model.SidebarIcon;
import app.overlay.model.OverlayAppSettings;
import app.overlay.model.OverlayConfig;
import app.overlay.model.WidgetOverlayData;
import app.storage.records.Tally;
import app.settings2.AppsTabFragment;
import app.overlay.support.OverlayNames;
import overlay.util.OverlayUtils;
import titles.OverlayTitles;
import app.view.binding.TallyCounterViewBinding;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The creator picks the action and must supply a target and extra whose runtime types match that
 * action's casts.
 */
public final class ItemMenuHandler implements kf.l_2 {
    public final int action;
    public final Object target;
    public final Object extra;

    public ItemMenuHandler(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object h(Object obj) {
        // Read only in the blacklist branch: 0 titles the dialog by overlay type, 1 by profile
        // name.
        int useProfileName = 0;
        kotlin.Unit unit = ye.i_2.a;
        Object extra = this.extra;
        Object target = this.target;
        switch (this.action) {
            case 0: {
                MenuItem2 item = (MenuItem2) obj;
                int value = AppsListView.DEFAULT_VALUE;
                AppsListView view = (AppsListView) target;
                lf.g_2.e("this$0", view);
                SidebarIcon appInfo = (SidebarIcon) extra;
                lf.g_2.e("item", item);
                switch (item.id) {
                    case R.id.menu_launcher_info: {
                        Context context = view.getContext();
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // The package: URI names the app whose system details screen opens, for
                        // example "package:" followed by the icon's packageName.
                        intent.setData(Uri.parse("package:" + appInfo.packageName));
                        // FLAG_ACTIVITY_NEW_TASK: the view's context is not assumed
                        // to be an Activity, and starting an activity from a non-Activity context
                        // requires this flag.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        // sendOverlayIntent is called only after startActivity returns, in both
                        // the details and the uninstall branches.
                        view.sendOverlayIntent();
                        break;
                    }
                    case R.id.menu_launcher_uninstall: {
                        Context context = view.getContext();
                        // The platform uninstall intent asks the user to confirm removal; this
                        // code only starts it and does not learn the outcome.
                        Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE");
                        intent.setData(Uri.parse("package:" + appInfo.packageName));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        view.sendOverlayIntent();
                        break;
                    }
                    // Unknown item ids are ignored, and the branch still returns Unit.
                    default:
                        break;
                }
                return unit;
            }
            case 1: {
                List list = (List) obj;
                int value = NotificationsHistoryView.DEFAULT_MODE;
                NotificationsHistoryView view = (NotificationsHistoryView) target;
                lf.g_2.e("this$0", view);
                lf.g_2.b(list);
                // extra must be a String for this action; it is passed to the view together with
                // the list.
                view.loadNotifications((String) extra, list);
                return unit;
            }
            case 2: {
                MenuItem2 item = (MenuItem2) obj;
                int value = TallyCounterView.INITIAL_COUNT;
                TallyCounterView view = (TallyCounterView) target;
                lf.g_2.e("this$0", view);
                Tally counter = (Tally) extra;
                lf.g_2.e("$counter", counter);
                lf.g_2.e("item", item);
                switch (item.id) {
                    case R.id.menu_counter_delete:
                        // Deleting hands the counter to a runnable on a newly started thread, so
                        // this callback returns before that work finishes.
                        new Thread(new androidx.lifecycle.b0_2(counter, 23)).start();
                        break;
                    case R.id.menu_counter_rename: {
                        // Rename reuses the add input and fills it with the counter's current
                        // name. setTallyCache stores this counter on the view.
                        view.showAddInput();
                        TallyCounterViewBinding binding = view.getViewBinding();
                        if (binding == null) {
                            lf.g_2.h("binding");
                            throw null;
                        }
                        ((AppCompatEditText) binding.searchIcon).setText(counter.name);
                        view.setTallyCache(counter);
                        break;
                    }
                    case R.id.menu_counter_reset:
                        // Reset runs TaskRunnable with code 11 on its own new thread, passing both
                        // the view and the counter.
                        new Thread(new TaskRunnable(11, view, counter)).start();
                        break;
                    case R.id.menu_counter_set: {
                        // Setting a value marks the edit as one of an existing counter and shows
                        // the emptyLabel layout (visibility 0 is View.VISIBLE). It then turns the
                        // input into a numeric field holding the current value.
                        view.setEditingExisting(true);
                        TallyCounterViewBinding binding = view.getViewBinding();
                        if (binding == null) {
                            lf.g_2.h("binding");
                            throw null;
                        }
                        ((LinearLayout) binding.emptyLabel).setVisibility(0);
                        TallyCounterViewBinding hintBinding = view.getViewBinding();
                        if (hintBinding == null) {
                            lf.g_2.h("binding");
                            throw null;
                        }
                        String hint = view.getContext().getString(R.string.tally_value_hint);
                        ((AppCompatEditText) hintBinding.searchIcon).setHint(hint);
                        TallyCounterViewBinding inputBinding = view.getViewBinding();
                        if (inputBinding == null) {
                            lf.g_2.h("binding");
                            throw null;
                        }
                        ((AppCompatEditText) inputBinding.searchIcon).setInputType(2);
                        TallyCounterViewBinding textBinding = view.getViewBinding();
                        if (textBinding == null) {
                            lf.g_2.h("binding");
                            throw null;
                        }
                        // The field starts with the counter's lastSeen value as text; for example,
                        // 42 shows as "42".
                        String currentValue = String.valueOf(counter.lastSeen);
                        ((AppCompatEditText) textBinding.searchIcon).setText(currentValue);
                        view.setTallyCache(counter);
                        break;
                    }
                    default:
                        break;
                }
                return unit;
            }
            default: {
                MenuItem2 item = (MenuItem2) obj;
                OverlayListAdapter adapter = (OverlayListAdapter) target;
                lf.g_2.e("this$0", adapter);
                OverlayAppSettings appSettings = (OverlayAppSettings) extra;
                lf.g_2.e("item", item);
                int itemId = item.id;
                // The adapter's listener is cast to AppsTabFragment, so this menu works only when
                // the adapter was built with that fragment as its listener.
                AppsTabFragment fragment = (AppsTabFragment) adapter.listener;
                switch (itemId) {
                    case R.id.menu_actions_blacklist: {
                        fragment.getClass();
                        Analytics.INSTANCE.trackEvent("apps tab", -1, "app overflow blacklist");
                        // When this check on the fragment's context fails, only the upgrade dialog
                        // opens, tagged with the source "blacklist", and the branch stops there.
                        if (!com.bumptech.glide.f_2.S(fragment.n())) {
                            UpgradeToProDialogFragment upgradeDialog = new UpgradeToProDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("upgrade_to_pro_source_arg", "blacklist");
                            upgradeDialog.setArguments(bundle);
                            FragmentManager fragmentManager = fragment.getChildFragmentManager();
                            lf.g_2.d("getChildFragmentManager(...)", fragmentManager);
                            upgradeDialog.show(fragmentManager, "dialog");
                            break;
                        }
                        // When the second check fails and a main listener exists, the activity
                        // navigates to MainActivity and the blacklist dialog is not shown. With a
                        // null listener the code falls through and shows the dialog anyway.
                        if (!com.bumptech.glide.f_2.L(fragment.n())) {
                            MainActivityListener listener = fragment.mainListener;
                            if (listener != null) {
                                BaseActivity activity = (MainActivity) listener;
                                activity.navigateTo(MainActivity.class);
                                com.bumptech.glide.f_2.d(activity, true);
                                break;
                            }
                        }
                        BlacklistDialog blacklistDialog = new BlacklistDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("profileIdArgument", appSettings.id);
                        int type;
                        // These profiles are titled by their profile name rather than their overlay type
                        if (appSettings.customApp || (type = appSettings.type) == 0 || type == 114 || type == 7 || type == 8) {
                            useProfileName = 1;
                        }
                        if (useProfileName != 0) {
                            bundle.putString("profileTitleArgument", ProfileDao.getProfileTitle(appSettings.id));
                        } else {
                            bundle.putString("profileTitleArgument", OverlayTitles.getTitle(appSettings.type, true));
                        }
                        blacklistDialog.setArguments(bundle);
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        lf.g_2.d("getChildFragmentManager(...)", fragmentManager);
                        blacklistDialog.show(fragmentManager, "dialog");
                        break;
                    }
                    case R.id.menu_actions_delete: {
                        fragment.getClass();
                        Analytics.INSTANCE.trackEvent("apps tab", -1, "app overflow delete");
                        // The profile id is wrapped in a one-element ArrayList because the removal
                        // intent carries a list of ids, sent here with mode 1.
                        ArrayList list = ze.g_2.v(new Integer[]{appSettings.id});
                        OverlaysApp app = AppContext.getApp();
                        Intent intent = new Intent(OverlayService.ACTION_REMOVE);
                        intent.putExtra(OverlayService.EXTRA_PROFILE_IDS, list);
                        intent.putExtra(OverlayService.EXTRA_MODE, 1);
                        // Order: the removal broadcast goes out first, then the profile, its
                        // overlays and its widget data are deleted by id, and finally loadApps
                        // rebuilds the tab's list without it.
                        AppUtils.sendBroadcastToSelf(app, intent);
                        ProfileDao.deleteById(appSettings.id);
                        ProfileDao.deleteOverlays(com.bumptech.glide.e_2.p(new Integer[]{appSettings.id}));
                        WidgetOverlayData.deleteForProfiles(com.bumptech.glide.e_2.p(new Integer[]{appSettings.id}));
                        fragment.loadApps();
                        break;
                    }
                    case R.id.menu_actions_set_icon: {
                        fragment.getClass();
                        Analytics.INSTANCE.trackEvent("apps tab", -1, "app overflow minimizer");
                        IconDialogFragment iconDialog = new IconDialogFragment();
                        Bundle bundle = new Bundle();
                        // The whole profile is serialized to a String so it can travel in the
                        // dialog's Bundle arguments.
                        bundle.putString("icon_dialog_profile_key", AppListSerializer.INSTANCE.serialize(appSettings));
                        iconDialog.setArguments(bundle);
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        lf.g_2.d("getChildFragmentManager(...)", fragmentManager);
                        iconDialog.show(fragmentManager, "setIconDialog");
                        break;
                    }
                    case R.id.menu_actions_settings: {
                        fragment.getClass();
                        Analytics.INSTANCE.trackEvent("apps tab", -1, "app overflow settings");
                        // Type 114 profiles open ProfileOverlaysActivity with their id. All other
                        // types go straight to the preferences of their first overlay.
                        if (appSettings.type == 114) {
                            Intent intent = new Intent(fragment.p(), ProfileOverlaysActivity.class);
                            intent.putExtra(ProfileOverlaysActivity.EXTRA_PROFILE_ID, appSettings.id);
                            fragment.startActivity(intent);
                            break;
                        }
                        // settingsProfileId is assigned inside the call arguments. get(0) throws
                        // IndexOutOfBoundsException if the profile has no overlays.
                        Object overlay = OverlayUtils.loadOverlaysForProfile(fragment.settingsProfileId = appSettings.id, false, false).get(0);
                        lf.g_2.d("get(...)", overlay);
                        fragment.launchPreferences((OverlayConfig) overlay, false);
                        break;
                    }
                    default:
                        break;
                }
                return unit;
            }
        }
    }
}
