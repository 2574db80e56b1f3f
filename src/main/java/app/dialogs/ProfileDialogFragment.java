/*
 * A dialog that creates or edits a profile (profileType 0) or picks the app's overlay click action
 * (profileType -1). l0 reads the type and dialogState from arguments, where state 1 means an
 * existing serialized profile is being edited, and inflates the matching layout and buttons. It
 * then attaches DialogShowListener(this, 1); from there ProfileClickListener calls back into
 * saveProfile or saveClickAction. saveProfile copies the check boxes into profileObject, updates
 * or inserts it through ProfileDao, broadcasts a profile query intent, can open the trigger
 * selection sheet, and then dismisses the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.ixvinix.overlay.R;
import app.ads.AppListSerializer;
import app.adapters.IconChoiceAdapter;
import app.analytics.Analytics;
import app.analytics.Logger2;
import app.overlay.background.TaskRunnable2;
import app.overlay.database.ProfileDao;
import app.overlay.iconpicker.TriggerSelectBottomSheet;
import app.overlay.model.OverlayAppSettings;
import app.overlay.model.SidebarIcon;
import app.overlay.support.Prefs;
import app.util.AppUtils;
import com.bumptech.glide.f_2;

import app.dialogs.AlertBuilder;
import trigger.TriggerEditState;

public class ProfileDialogFragment
        extends AppDialogFragment {
    public final String TAG;
    public String dialogTitle;
    public OverlayAppSettings profileObject;
    /**
     * Read from the "profileTypeKey" argument: -1 builds the click-action layout and 0 builds the
     * general profile layout.
     */
    public int profileType;

    /* dialog state */
    public int dialogState;

    // various dialogs views
    public View rootView;
    public Spinner actionSpinner;
    public CheckBox hideOnClickCheck;
    public CheckBox showLockScreenCheck;
    public CheckBox showLockScreenOnlyCheck;
    public CheckBox closeAllCheck;
    public AlertDialog alertDialog;
    public FragmentActivity activity;

    public ProfileDialogFragment() {
        this.TAG = ProfileDialogFragment.class.getSimpleName();
    }

    /**
     * The check boxes are found only when profileType is 0, so the non -1 path depends on that
     * layout having been built.
     */
    public static void saveProfile(ProfileDialogFragment profileDialogFragment, boolean launchTriggerSelect) {
        if (profileDialogFragment.profileType == -1) {
            profileDialogFragment.saveClickAction();
        } else {
            // A new profile always gets type 0, while an edited one keeps its stored type.
            if (profileDialogFragment.dialogState != 1) {
                profileDialogFragment.profileObject.type = 0;
            }
            profileDialogFragment.profileObject.hideOnClick = profileDialogFragment.hideOnClickCheck.isChecked();
            profileDialogFragment.profileObject.showOnLockScreen = profileDialogFragment.showLockScreenCheck.isChecked();
            profileDialogFragment.profileObject.showOnlyOnLockScreen = profileDialogFragment.showLockScreenOnlyCheck.isChecked();
            profileDialogFragment.profileObject.closeAllProfiles = profileDialogFragment.closeAllCheck.isChecked();
            int profileId;
            // Only an edited general profile is updated in place and keeps its id, for example 7.
            // Every other case inserts a row and uses the id that insertProfile returns.
            if (profileDialogFragment.dialogState == 1 && profileDialogFragment.profileType == 0) {
                profileId = profileDialogFragment.profileObject.id;
                ProfileDao.updateProfile(profileDialogFragment.profileObject);
            } else {
                profileId = ProfileDao.insertProfile(profileDialogFragment.profileObject);
            }
            // The query broadcast is sent on both insert and update, before any trigger screen
            // opens.
            AppUtils.sendBroadcastToSelf(profileDialogFragment.activity, new Intent("com.ixvinix.overylay.config.Consts.QUERY_PROFILES_INTENT"));
            if (launchTriggerSelect) {
                // A selectedProfileId of -2 sends the NO_TRIGGER_EDIT broadcast in place of
                // opening the trigger sheet.
                if (TriggerEditState.getInstance(profileDialogFragment.n()).selectedProfileId == -2) {
                    AppUtils.sendBroadcastToSelf(profileDialogFragment.activity, new Intent("com.ixvinix.overylay.config.Consts.NO_TRIGGER_EDIT_INTENT"));
                } else {
                    // The profile is read back from the database by id, so the trigger edit state
                    // holds the stored row and not the in-memory object.
                    OverlayAppSettings profile = ProfileDao.getProfileById(profileId);
                    if (profile != null && profileDialogFragment.n() != null) {
                        Analytics.INSTANCE.logSelectContent("trigger creation", -1, "profile settings edit trigger");
                        TriggerEditState state = TriggerEditState.getInstance(profileDialogFragment.n());
                        state.profile = profile;
                        state.profileId = profile.id;
                        // The shared TriggerEditState is filled in before the bottom sheet is
                        // shown.
                        state.editing = true;
                        new TriggerSelectBottomSheet().n0(profileDialogFragment.n().getSupportFragmentManager(), AppUtils.getClassSimpleName(TriggerSelectBottomSheet.class));
                    } else {
                        Logger2.INSTANCE.info(profileDialogFragment.TAG, "Crash averted");
                    }
                }
            }
            // Reached on every path except profileType -1, where saveClickAction dismisses the
            // dialog itself.
            profileDialogFragment.alertDialog.dismiss();
        }
    }

    @Override
    public final void S(Bundle bundle) {
        super.S(bundle);
        bundle.putSerializable("profileObjectExra", this.profileObject);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public final Dialog l0(Bundle bundle) {
        this.profileType = L.getInt("profileTypeKey");
        /* dialog state */
        this.dialogState = L.getInt("Consts.EXTRA_PROFILE_DIALOG_STATE");
        // A new OverlayAppSettings is never null, so the fallback below only matters when editing
        // and deserialization returned null.
        if (1 == this.dialogState) {
            this.profileObject = (OverlayAppSettings) AppListSerializer.INSTANCE.deserialize(L.getString("profileObjectKey"));
        } else {
            this.profileObject = new OverlayAppSettings();
        }
        if (this.profileObject == null && bundle != null) {
            this.profileObject = (OverlayAppSettings) bundle.getSerializable("profileObjectExra");
        }
        // Cached so that saveProfile can send broadcasts through it after l0 has returned.
        this.activity = this.n();
        LayoutInflater layoutInflater = LayoutInflater.from(this.activity);
        int n = this.profileType;
        if (-1 == n) {
            Analytics.INSTANCE.logScreenView("Select Action Application", ProfileDialogFragment.class.getSimpleName());
            this.rootView = layoutInflater.inflate(R.layout.new_application_profile_dialog, null);
            this.actionSpinner = (Spinner) this.rootView.findViewById(R.id.new_application_profile_dialog_spinner);
            this.dialogTitle = this.x(R.string.profiles_dialog_title_click_action);
            String clickAction = L.getString("overlayClickActionKey");
            IconChoiceAdapter adapter = new IconChoiceAdapter(this.activity, 0);
            this.actionSpinner.setAdapter(adapter);
            // The task, given the stored click action and the adapter, is posted to the spinner's
            // message queue and so runs after this method returns.
            this.actionSpinner.post(new TaskRunnable2(this, clickAction, adapter, 16));
        } else if (n == 0) {
            Analytics.INSTANCE.logScreenView("Profile Settings Dialog", ProfileDialogFragment.class.getSimpleName());
            this.dialogTitle = this.x(R.string.profiles_dialog_title_general);
            this.rootView = layoutInflater.inflate(R.layout.new_general_profile_dialog, null);
            this.showLockScreenCheck = (CheckBox) this.rootView.findViewById(R.id.new_general_profile_dialog_show_lock_screen);
            this.showLockScreenOnlyCheck = (CheckBox) this.rootView.findViewById(R.id.new_general_profile_dialog_show_lock_screen_only);
            this.hideOnClickCheck = (CheckBox) this.rootView.findViewById(R.id.new_general_profile_dialog_hide_on_click);
            this.closeAllCheck = (CheckBox) this.rootView.findViewById(R.id.new_general_profile_dialog_close_all);
            // 8 is View.GONE. Type 3 profiles with a package name hide the lock-screen-only box,
            // and when f_2.M() is true both lock-screen boxes are hidden.
            if (3 == this.profileObject.type && !TextUtils.isEmpty(this.profileObject.appPackage)) {
                this.showLockScreenOnlyCheck.setVisibility(8);
            }
            if (f_2.M()) {
                this.showLockScreenCheck.setVisibility(8);
                this.showLockScreenOnlyCheck.setVisibility(8);
            }
            // The listeners are attached before the stored values are restored. If a stored
            // profile has both flags true, checking the lock-screen box first does nothing, but
            // checking the lock-screen-only box next clears the lock-screen box, so the only box
            // wins.
            this.showLockScreenOnlyCheck.setOnCheckedChangeListener(new MutuallyExclusiveCheckListener(this, 0));
            this.showLockScreenCheck.setOnCheckedChangeListener(new MutuallyExclusiveCheckListener(this, 1));
            if (this.dialogState == 1) {
                this.dialogTitle = this.x(R.string.profiles_dialog_title_general_edit);
                this.hideOnClickCheck.setChecked(this.profileObject.hideOnClick);
                this.showLockScreenCheck.setChecked(this.profileObject.showOnLockScreen);
                this.showLockScreenOnlyCheck.setChecked(this.profileObject.showOnlyOnLockScreen);
                this.closeAllCheck.setChecked(this.profileObject.closeAllProfiles);
                // When f_2.S returns true, the profile id text is shown and given a click
                // listener.
                if (f_2.S(this.n())) {
                    this.rootView.findViewById(R.id.new_general_profile_dialog_profile_id).setVisibility(View.VISIBLE);
                    ((TextView) this.rootView.findViewById(R.id.new_general_profile_dialog_profile_id)).setText(this.w().getString(R.string.profile_id, this.profileObject.id));
                    this.rootView.findViewById(R.id.new_general_profile_dialog_profile_id).setOnClickListener(new androidx.appcompat.app.a_2(this, 11));
                }
            }
        }
        AlertBuilder builder;
        if (this.profileType == -1) {
            builder = new AlertBuilder(this.activity).setTitle(this.dialogTitle).setView(this.rootView);
            builder.setPositiveButton(this.x(R.string.profiles_dialog_save_profile), new NoOpDialogClickListener(4));
            builder.setNegativeButton(this.activity.getString(android.R.string.cancel), new NoOpDialogClickListener(3));
        } else {
            String buttonText;
            if (this.dialogState == 1) {
                buttonText = this.activity.getString(R.string.trigger_edit_title);
            } else {
                buttonText = this.activity.getString(R.string.profiles_dialog_save_add_overlays);
            }
            builder = new AlertBuilder(this.activity).setTitle(this.dialogTitle).setView(this.rootView);
            // The text and listener are set straight on the builder's params fields k and l. The
            // positive button is added only when editing, so a new profile gets two buttons and an
            // edited one gets three.
            builder.params.k = buttonText;
            builder.params.l = new NoOpDialogClickListener(6);
            builder.setNegativeButton(this.activity.getString(android.R.string.cancel), new NoOpDialogClickListener(5));
            if (this.dialogState == 1) {
                builder.setPositiveButton(this.activity.getString(R.string.profiles_dialog_save_profile), new NoOpDialogClickListener(2));
            }
        }
        this.alertDialog = builder.create();
        // 32 is SOFT_INPUT_ADJUST_RESIZE. Below, 2 is SOFT_INPUT_STATE_HIDDEN for editing and 5 is
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE for a new profile.
        this.alertDialog.getWindow().setSoftInputMode(32);
        this.alertDialog.setOnShowListener(new DialogShowListener(this, 1));
        // If the activity is finishing or there is no profile, the dialog is not shown but is
        // still returned.
        if (!this.n().isFinishing() && null != this.profileObject) {
            if (this.dialogState == 1) {
                this.alertDialog.getWindow().setSoftInputMode(2);
            } else {
                this.alertDialog.getWindow().setSoftInputMode(5);
            }
            this.alertDialog.show();
        } else {
            Logger2.INSTANCE.verbose(this.TAG, "CRASH");
        }
        return this.alertDialog;
    }

    /**
     * The spinner item is cast to SidebarIcon. A package name of "nothing" clears the stored click
     * action to null, and any other name is stored as the action.
     */
    public final void saveClickAction() {
        SidebarIcon sidebarIcon = (SidebarIcon) this.actionSpinner.getSelectedItem();
        if (sidebarIcon.packageName.equals("nothing")) {
            Prefs.setClickAction(null);
        } else {
            SharedPreferences preferences = Prefs.preferences;
            Prefs.setClickAction(sidebarIcon.packageName);
        }
        this.alertDialog.dismiss();
    }
}
