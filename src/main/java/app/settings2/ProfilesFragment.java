/*
 * Lists profiles in a ListView and routes the actions on them to dialogs, activities, the overlay
 * service and the database. V binds the views and listeners, then loadProfiles starts a background
 * task on a new thread. Most actions are static helpers that take the fragment and a profile, and
 * each first passes the profile through resolveProfile; a global profile with several attached
 * profiles cannot be resolved, so showBatchActionDialog lets the user pick one and hands the
 * action code to ProfileTypeDialogListener. Multi-selection is kept in two id sets and shown in
 * the action mode title. A new profile is opened in edit mode with code 33, and F reacts to
 * results carrying 33.
 */
package app.settings2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.c2_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.s_2;
import androidx.recyclerview.widget.z0_2;

import com.ixvinix.overlay.OverlaysApp;
import com.ixvinix.overlay.R;
import com.ixvinix.overlay.activity.BaseActivity;
import com.ixvinix.overlay.activity.MainActivity;
import com.ixvinix.overlay.activity.ProfileOverlaysActivity;
import com.ixvinix.overlay.model.dto.AttachedProfile;
import com.ixvinix.overlay.service.OverlayService;

import app.ads.AppListSerializer;
import app.dialogs.BlacklistDialog;
import app.dialogs.ProfileDialogFragment;
import app.dialogs.UpgradeToProDialogFragment;
import app.analytics.Analytics;
import app.analytics.Logger2;
import app.overlay.database.ProfileDao;
import app.overlay.iconpicker.IconDialogFragment;
import app.overlay.iconpicker.ItemUpdateListener;
import app.overlay.iconpicker.TriggerSelectBottomSheet;
import app.overlay.model.OverlayAppSettings;
import app.overlay.support.Prefs;
import app.overlay.ui.DayEventAlarms;
import app.overlay.ui.MonitorStopCoroutine;
import app.overlay.ui.OverlayManager;
import app.util.AppUtils;

import com.bumptech.glide.f_2;

import app.host.MainActivityListener;
import tooltip.ToolTipBinding;
import core.AppContext;
import session.ProfileSession;
import tf.l0_2;
import tf.v_2;
import yf.n_2;
import tasks.DeferredTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class ProfilesFragment extends s_2 implements ItemUpdateListener {

    public static final int PROFILE_TYPE_NONE = 0;

    public BaseActivity activity;
    public MainActivityListener createProfileListener;
    public ImageButton addButton;
    public ListView listView;
    public LinearLayout emptyView;
    /**
     * Holds OverlayAppSettings entries; setAllSelected walks it to select every profile's id.
     */
    public ArrayList profiles;
    public c2_2 adapter;
    /**
     * Reset to -1 in V, meaning no row is chosen.
     */
    public int selectedPosition;
    /**
     * Starts true and is cleared by confirmDelete before its dialog is shown, even when the dialog
     * is then skipped.
     */
    public boolean deletePending = true;
    /**
     * Integer ids of the selected profiles; its size drives the action mode title.
     */
    public HashSet selectedProfiles;
    /**
     * Ids of selected profiles for which DayEventAlarms.isDayEventProfile returned true; filled
     * and cleared together with selectedProfiles.
     */
    public HashSet selectedEnabledIds;
    public androidx.appcompat.view.ActionMode actionMode;

    public TriggerSelectBottomSheet profileDialog;

    /**
     * Click listeners for modes 2 to 4; mode 1 is created in V for the add button.
     */
    public final ProfileClickListener contextListenerTwo = new ProfileClickListener(this, 2);
    public final ProfileClickListener contextListenerThree = new ProfileClickListener(this, 3);
    public final ProfileClickListener contextListenerFour = new ProfileClickListener(this, 4);

    public final ProfileLongClickListener itemLongClickListener = new ProfileLongClickListener(this);
    public final ToolTipBinding itemClickListener = new ToolTipBinding(this, 17);

    @Override
    public final void F(int requestCode, int resultCode, Intent data) {
        super.F(requestCode, resultCode, data);

        // Absent extras default to false and -1, so only a result with code 33, edit mode on, a
        // real profile id and trigger value 2 leads to a refresh.
        if (resultCode == 33 && data != null) {
            boolean isEditMode = data.getBooleanExtra(ProfileOverlaysActivity.START_IN_EDIT_MODE_EXTRA, false);
            int profileId = data.getIntExtra(ProfileOverlaysActivity.PROFILE_ID_EXTRA, -1);
            int newProfileTrigger = data.getIntExtra(ProfileOverlaysActivity.NEW_PROFILE_TRIGGER_EXTRA, -1);

            if (isEditMode && (profileId != -1) && (newProfileTrigger == 2) && profileId != -1) {
                // A profile deleted in the meantime comes back null and is skipped.
                OverlayAppSettings profile = ProfileDao.getProfileById(profileId);

                if (profile != null) {
                    AppContext.refreshProfile(profile, false);
                }
            }
        }
    }

    @Override
    public final void G(Activity activity) {
        j0 = true;

        // Remembers the host activity as listener for new-profile clicks; logs if it isn't one.
        try {
            createProfileListener = ((MainActivityListener) activity);
        } catch (ClassCastException e) {
            // After a failed cast createProfileListener stays null, which showBlacklistDialog
            // checks before using it.
            Logger2.logger.error("y", "Activity must implement OnCreateNewProfileClickListener", e);
        }
    }

    @Override
    public final void I(androidx.fragment.app.Fragment fragment) {
        // The sheet gets this fragment as its listener, so its pick reaches bindItem, and it is
        // kept as profileDialog so bindItem can reach it.
        if (fragment instanceof TriggerSelectBottomSheet) {
            TriggerSelectBottomSheet triggerFragment = (TriggerSelectBottomSheet) fragment;
            triggerFragment.listener = this;
            profileDialog = triggerFragment;
        }
    }

    @Override
    public final View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Turns on the options menu for this fragment.
        if (!h0) {
            h0 = true;

            if (B() && !C()) {
                setHasOptionsMenu(true);
            }
        }

        return inflater.inflate(R.layout.profiles_fragment, container, false);
    }

    @Override
    public final void V(View view, Bundle savedInstanceState) {
        this.addButton = (ImageButton) view.findViewById(R.id.profiles_fragment_add);
        this.listView = (ListView) view.findViewById(R.id.profiles_fragment_listview);
        this.emptyView = (LinearLayout) view.findViewById(R.id.profiles_fragment_empty);
        this.listView.setOnItemLongClickListener(itemLongClickListener);
        // Multiple choice lets several rows be checked while the selection action mode is active.
        this.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        selectedPosition = -1;
        this.addButton.setOnClickListener(new ProfileClickListener(this, 1));
        this.activity = (BaseActivity) n();
        // Both sets are rebuilt each time the view is created, so earlier selections do not
        // survive a new view.
        selectedProfiles = new HashSet();
        selectedEnabledIds = new HashSet();
        loadProfiles();
    }

    public final void loadProfiles() {
        // DeferredTask mode 13 does the loading, so it runs off the calling thread.
        new Thread(new DeferredTask(this, 13)).start();
    }

    public static void checkSingleSelection(ProfilesFragment fragment) {
        if (fragment.selectedProfiles.size() == 1) {
            for (Object selectedProfile : fragment.selectedProfiles) {
                ((Integer) selectedProfile).intValue();
            }
        }
    }

    public final void updateSelectionTitle() {
        // Without an active action mode nothing is retitled.
        if (actionMode != null) {
            // Exactly one selection gets the singular: 1 gives "1 profile", while 0 or 3 give "0
            // profiles" and "3 profiles".
            if (selectedProfiles.size() == 1) {
                actionMode.setTitle(selectedProfiles.size() + " " + "profile");
            } else {
                actionMode.setTitle(selectedProfiles.size() + " " + "profiles");
            }

            // Invalidating lets the action mode rebuild its menu for the new count.
            actionMode.invalidate();
        }
    }

    public static void setAllSelected(ProfilesFragment fragment, boolean select) {
        boolean add;

        // Selecting adds only ids not already present, so a repeated select-all leaves both sets
        // unchanged.
        if (select) {
            for (Object profile : fragment.profiles) {
                if (!fragment.selectedProfiles.contains(((OverlayAppSettings) profile).id)) {
                    fragment.selectedProfiles.add(((OverlayAppSettings) profile).id);
                    add = DayEventAlarms.isDayEventProfile((OverlayAppSettings) profile);

                    if (add) {
                        fragment.selectedEnabledIds.add(((OverlayAppSettings) profile).id);
                    }
                }
            }
        } else {
            // Deselecting empties both sets, so the emptiness check below holds whenever an action
            // mode exists, and the mode is finished.
            fragment.selectedProfiles.clear();
            fragment.selectedEnabledIds.clear();

            if (fragment.selectedProfiles.isEmpty() && (fragment.actionMode != null)) {
                fragment.actionMode.finish();
            }
        }

        // Rows and title are refreshed in both branches.
        fragment.adapter.notifyDataSetChanged();
        fragment.updateSelectionTitle();
    }

    public static void showBlacklistDialog(ProfilesFragment fragment, OverlayAppSettings profile) {
        // When the first f_2 check fails the upgrade dialog opens with source "blacklist"; when
        // the second fails the host activity takes over, but only if G stored it.
        if (!f_2.S(fragment.activity)) {
            UpgradeToProDialogFragment upgradeDialog;
            upgradeDialog = new UpgradeToProDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("upgrade_to_pro_source_arg", "blacklist");
            upgradeDialog.e0(bundle);
            upgradeDialog.n0(fragment.o(), "dialog");
        } else if (!f_2.L(fragment.n())) {
            MainActivityListener listener = fragment.createProfileListener;

            if (listener != null) {
                BaseActivity activity = (MainActivity) listener;
                activity.setReturnActivity(MainActivity.class);
                f_2.d(activity, true);
            }
        } else {
            OverlayAppSettings resolved = resolveProfile(profile);

            // A global profile with several attached profiles goes to the picker with action 2,
            // which stands for blacklist.
            if (resolved == null) {
                fragment.showBatchActionDialog(2, profile);
            } else {
                BlacklistDialog blacklistDialog = new BlacklistDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("profileIdArgument", resolved.id);
                bundle.putString("profileTitleArgument", ProfileDao.getProfileTitle(resolved.id));
                blacklistDialog.e0(bundle);
                blacklistDialog.n0(fragment.o(), "dialog");
            }
        }
    }

    public static void toggleProfileEnabled(ProfilesFragment fragment, OverlayAppSettings item) {
        // Flips the on state, saves it, then redraws the list before telling the service.
        boolean toggled = item.isOn ^ true;
        item.isOn = toggled;
        ProfileDao.updateProfile(item);
        fragment.adapter.notifyDataSetChanged();

        if (!item.isOn) {
            FragmentActivity runningContext = fragment.n();

            // Types 0 and 3 are disabled one at a time only while the overlay service runs; types
            // 1 and 2 fall to the next branch whether or not it runs, so a type 2 profile still
            // sends the global disable when the service is stopped.
            if (OverlayManager.isOverlayServiceRunning(runningContext) && ((item.type == 0) || (item.type == 3))) {
                Intent intent = new Intent(OverlayService.ACTION_DISABLE_PROFILE);
                intent.putExtra(OverlayService.EXTRA_PROFILE, item.id);
                AppUtils.sendToService(runningContext, intent);
            } else if ((item.type == 1) || (item.type == 2)) {
                // Keys of attachedProfiles are profile ids, the same keys resolveProfile looks up,
                // copied into a list for the intent.
                ArrayList profileIds = new ArrayList(item.attachedProfiles.keySet());
                OverlaysApp app = AppContext.getApp();
                Intent intent = new Intent(OverlayService.ACTION_DISABLE_GLOBAL_PROFILES);
                intent.putExtra(OverlayService.EXTRA_PROFILE, profileIds);
                intent.putExtra(OverlayService.EXTRA_STATE, 1);
                AppUtils.sendToService(app, intent);
                // Runs the stop routine on the main dispatcher.
                v_2.i(l0_2.x, n_2.a, new MonitorStopCoroutine(runningContext, null), 2);
            }
        }

        // Only type 2 profiles with event type 11 keep alarms: turning one off cancels them and
        // turning it on schedules them all again.
        if ((item.type == 2) && (item.eventType == 11)) {
            if (!item.isOn) {
                Logger2.logger.info("y", "Cancelling alarm for profile");
                DayEventAlarms.cancelAlarms(item);
            } else {
                Logger2.logger.info("y", "Setting alarm for profile");
                DayEventAlarms.scheduleAll(item);
            }
        }
    }

    public static void showIconDialog(ProfilesFragment fragment, OverlayAppSettings parent) {
        OverlayAppSettings resolved = resolveProfile(parent);

        // Unresolvable global profiles go to the picker with action 3, the icon dialog.
        if (resolved == null) {
            fragment.showBatchActionDialog(3, parent);
        } else {
            IconDialogFragment minimizerDialog = new IconDialogFragment();
            Bundle bundle = new Bundle();

            // The dialog receives the profile as JSON rather than an id.
            String profileJson = AppListSerializer.instance.toJson(resolved);
            bundle.putString("icon_dialog_profile_key", profileJson);
            minimizerDialog.e0(bundle);
            minimizerDialog.n0(fragment.o(), "minimizerDialog");
        }
    }

    // Lets the user pick one of the profiles attached to a global profile.
    public final void showBatchActionDialog(int action, OverlayAppSettings profile) {
        // Titles and resolvedProfiles grow together, so an index picked in the dialog maps to the
        // same position in resolvedProfiles.
        ArrayList titles = new ArrayList();

        ArrayList resolvedProfiles = new ArrayList();
        Iterator iterator = ((Collection) profile.attachedProfiles.values()).iterator();
        while (iterator.hasNext()) {
            AttachedProfile next = (AttachedProfile) iterator.next();
            OverlayAppSettings attached = ProfileDao.getProfileById(next.profileId);
            // Attached ids with no stored profile are skipped rather than shown.
            if (attached != null) {
                resolvedProfiles.add(attached);
                titles.add(attached.title);
            }
        }

        CharSequence[] strArr;
        if (!f_2.Q(titles)) {
            strArr = (CharSequence[]) titles.toArray(new CharSequence[titles.size()]);
        } else {
            strArr = null;
        }

        // Without any title no dialog opens; the call only logs.
        if (strArr == null || (strArr.length == 0)) {
            Logger2.logger.info("y", "No Globals found");

            return;
        }

        ya.b_2 alertDialog = new ya.b_2(n()).n(x(R.string.batch_action_title));
        // Action codes come from the callers: 0 profile dialog, 1 open overlays, 2 blacklist, 3
        // icon dialog.
        alertDialog.h(strArr, new ProfileTypeDialogListener(this, resolvedProfiles, action));
        alertDialog.g();
    }

    public final void openProfileOverlays(OverlayAppSettings profile, boolean isEditNew, int position) {
        OverlayAppSettings resolved = resolveProfile(profile);

        if (resolved == null) {
            showBatchActionDialog(1, profile);

            return;
        }

        Analytics.INSTANCE.logSelectContent("application usage", -1, "profile edit overlays");
        Intent intent = new Intent(activity, ProfileOverlaysActivity.class);
        intent.putExtra(ProfileOverlaysActivity.PROFILE_ID_EXTRA, resolved.id);

        // A new profile opens in edit mode with its trigger position attached and the code 33 that
        // F tests on the result; other opens carry only the profile id.
        if (isEditNew) {
            intent.putExtra(ProfileOverlaysActivity.START_IN_EDIT_MODE_EXTRA, isEditNew);
            intent.putExtra(ProfileOverlaysActivity.NEW_PROFILE_TRIGGER_EXTRA, position);
            j0(33, intent);
        } else {
            i0(intent);
        }
    }

    public final void confirmDelete() {
        deletePending = false;

        // The confirmation dialog is skipped when B() is false.
        if (!B()) {
            return;
        }
        new ya.b_2(activity).n(x(R.string.delete_profile_alert)).i(null)
                .l(android.R.string.ok, new ProfileDialogClickListener(this, 1)).i(new ProfileDialogClickListener(this, 0)).g();
    }

    @Override
    public final void bindItem(int position, z0_2 holder) {
        // takeFlag makes this funnel event fire once, at the first saved trigger.
        if (Prefs.takeFlag("funnel_trigger_saved")) {
            Prefs.setInFunnelProfile(holder.b);
            Analytics.logEvent("funnel_trigger_saved");
        }
        // Relies on profileDialog being set by showNewProfileDialog or on attach before the sheet
        // reported this pick.
        profileDialog.o0();
        // The holder's a value is used as a profile id.
        OverlayAppSettings profile = ProfileDao.getProfileById(holder.a);
        boolean startInEditMode = true;
        // Every pick from the sheet opens in edit mode with position as the trigger extra, so a
        // pick at position 2 is the case F later refreshes.
        openProfileOverlays(profile, startInEditMode, position);
    }

    public static void showNewProfileDialog(ProfilesFragment fragment) {
        if (Prefs.takeFlag("funnel_click_new_profile")) {
            Analytics.logEvent("funnel_click_new_profile");
        }

        // A fresh sheet is created on each call, tagged with its class's simple name.
        fragment.profileDialog = new TriggerSelectBottomSheet();
        fragment.profileDialog.n0(fragment.o(), AppUtils.getClassSimpleName(TriggerSelectBottomSheet.class));
    }

    public static void showProfileDialog(ProfilesFragment fragment, OverlayAppSettings profile) {
        OverlayAppSettings resolved;
        // For global types the selected id is stored in the shared session before resolving.
        if ((profile.type == 1) || (profile.type == 2)) {
            ProfileSession.getInstance(fragment.n()).selectedProfileId = profile.id;
        }

        resolved = resolveProfile(profile);

        if (resolved == null) {
            fragment.showBatchActionDialog(0, profile);
            // When nothing resolves the session id is reset to -2 after the picker opens with
            // action 0.
            ProfileSession.getInstance(fragment.n()).selectedProfileId = -2;

            return;
        }

        String json = AppListSerializer.instance.toJson(resolved);
        ProfileDialogFragment profileDialogFragment = new ProfileDialogFragment();
        Bundle bundle = new Bundle();
        // The dialog gets type 0, the resolved profile as JSON, and dialog state 1.
        bundle.putInt("profileTypeKey", 0);
        bundle.putString("profileObjectKey", json);
        bundle.putInt("Consts.EXTRA_PROFILE_DIALOG_STATE", 1);
        profileDialogFragment.e0(bundle);
        profileDialogFragment.n0(fragment.o(), "dialog");
    }

    // Global profiles stand for their single attached profile; with several attached the result is null.
    public static OverlayAppSettings resolveProfile(OverlayAppSettings profile) {
        // Types 0 and 3 come back unchanged, and so does a global profile whose map f_2.Q rejects.
        if ((profile.type == 1) || (profile.type == 2)) {
            HashMap attached = profile.attachedProfiles;
            if (!f_2.Q(attached)) {
                // For example, a type 1 profile with attached ids {7} resolves to profile 7, which
                // is null if 7 no longer exists; with ids {7, 9} the result is null and callers
                // open the picker.
                if (attached.size() == 1) {
                    Iterator iterator = attached.keySet().iterator();

                    if (iterator.hasNext()) {
                        Object next = iterator.next();
                        return ProfileDao.getProfileById((Integer) next);
                    }
                } else {
                    profile = null;
                }
            }
        }

        return profile;
    }

    /** The blacklist entry of a profile's menu: see showBlacklistDialog. */
    public static void handleBlacklistClick(ProfilesFragment fragment, OverlayAppSettings profile) {
        showBlacklistDialog(fragment, profile);
    }

    /** The minimizer entry of a profile's menu: the minimizer icon dialog, see showIconDialog. */
    public static void showMinimizerDialog(ProfilesFragment fragment, OverlayAppSettings profile) {
        showIconDialog(fragment, profile);
    }
}
