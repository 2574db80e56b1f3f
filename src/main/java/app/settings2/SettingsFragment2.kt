/*
 * Builds one of several preference screens, picked by a screen key in the fragment arguments, and
 * connects that screen's entries to click and change listeners. onCreatePreferences inflates the
 * matching XML resource, registers the fragment for shared-preference changes and sets the toolbar
 * title. When DeviceUtils.isPro reports false, it also adds the requires-pro text to certain
 * titles and sends their clicks to upgrade-prompt listeners. Later, a change to the language,
 * theme or default-tab key opens a restart dialog, and an icon picked through
 * IconSelectionListener is written through a content resolver and reloaded into the global
 * minimizer entry. onResume sends a settings-update broadcast while the global minimizer screen is
 * shown.
 */
package app.settings2

import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreference
import app.util.AppUtils
import app.icons.AppIconLoader
import app.analytics.Logger2
import app.dialogs.IconSelectionListener
import app.serial.MultiModeHandler
import app.preferences.PreferenceChangeHandler
import app.overlay.support.Prefs
import com.bumptech.glide.PrefsUri
import com.bumptech.glide.DeviceUtils
import core.AppContext
import permissions.PermissionHelper
import app.common.LinkedPreferenceListener
import com.ixvinix.overlay.R
import com.ixvinix.overlay.activity.BaseActivity
import com.ixvinix.overlay.service.OverlayService
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jaredrummler.android.colorpicker.ColorPreferenceCompat
import kotlin.jvm.internal.Ref

/**
 * Most listeners built here receive this fragment as an argument. screenKey and mActivity must be
 * set in onCreatePreferences before the other methods use them.
 */
class SettingsFragment2: androidx.preference.p_2(), SharedPreferences.OnSharedPreferenceChangeListener, IconSelectionListener {
    /**
     * Assigned only on the look-and-feel screen, and only when the language entry exists in the
     * inflated resource.
     */
    lateinit var languagePref: ListPreference
    /**
     * Copied from the arguments bundle. It stays null when there are no arguments; then no
     * resource is inflated and no screen branch matches.
     */
    var screenKey: String? = null
    /**
     * Set only on the global minimizer screen and null on every other screen. JvmField exposes it
     * as a plain public field.
     */
    @JvmField var globalMinimizerIconPref: Preference? = null
    /**
     * Cast from the host activity in onCreatePreferences, so the host must be a BaseActivity or
     * the cast throws.
     */
    lateinit var mActivity: BaseActivity
    /**
     * Set to true when the global minimizer screen is built and never reset, so that screen
     * broadcasts on every resume.
     */
    var globalMinimizerActive = false

    /**
     * Runs in two passes over the same key: first it inflates the resource, then it wires the
     * listeners for the entries of that resource.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val args = arguments
        if (args != null) {
            screenKey = args.getString(ARG_SCREEN_KEY)
            // The local copy shadows the property, so all of the comparisons below read one stable
            // value.
            val screenKey = screenKey
            // Each branch compares against a string resource, so the argument must equal that
            // resource text exactly; an unknown key leaves the screen empty.
            if (screenKey == getString(R.string.prefs_key_screen_general)) {
                addPreferencesFromResource(R.xml.preferences_screen_general)
            } else if (screenKey == getString(R.string.prefs_key_screen_look)) {
                addPreferencesFromResource(R.xml.preferences_screen_look_feel)
            } else if (screenKey == getString(R.string.prefs_key_screen_drag_area)) {
                addPreferencesFromResource(R.xml.preferences_screen_drag_area)
            } else if (screenKey == getString(R.string.prefs_key_screen_sidebar)) {
                addPreferencesFromResource(R.xml.preferences_screen_sidebar)
            } else if (screenKey == getString(R.string.prefs_key_screen_global_minimizer)) {
                addPreferencesFromResource(R.xml.preferences_screen_global_minimizer)
            } else if (screenKey == getString(R.string.prefs_key_screen_export)) {
                addPreferencesFromResource(R.xml.preferences_screen_export)
            } else if (screenKey == getString(R.string.prefs_key_screen_application)) {
                addPreferencesFromResource(R.xml.preferences_screen_application)
            } else if (screenKey == getString(R.string.prefs_key_screen_overlay_nav_bar)) {
                addPreferencesFromResource(R.xml.preferences_screen_overlay_drag_area)
            }
        }
        // Registered on the manager's shared preferences, so onSharedPreferenceChanged fires for
        // any key stored there, not only for keys shown on this screen.
        preferenceScreen.preferenceManager?.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        // Must come before any setToolbarTitle call, because that method reads mActivity.
        mActivity = activity as BaseActivity
        mActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (screenKey == getString(R.string.prefs_key_screen_general)) {
            setToolbarTitle(R.string.prefs_overlays_general_category)
            val clearHomeProfilePref = findPreference<Preference>(getString(R.string.prefs_key_clear_home_profile))
            // Mutable state shared with the clear-profile click handler
            val clearHomeProfileState = Ref.ObjectRef<Any?>()
            // The same ObjectRef instance stays with the handler, so anything the handler stores
            // in it lasts across clicks of this entry.
            clearHomeProfilePref?.onPreferenceClickListener = PreferenceChangeHandler(8, clearHomeProfileState, this)
            findPreference<Preference>(getString(R.string.prefs_key_default_home_profile))?.onPreferenceClickListener = PreferenceClickListener(this, 2)
            val secondaryScreenPref = findPreference<CheckBoxPreference>(getString(R.string.prefs_key_secondary_screen))
            if (secondaryScreenPref != null) {
                if (!DeviceUtils.isPro(activity)) {
                    // The title is rebuilt from the freshly inflated one, so the suffix is added
                    // once: a title T becomes T, a space, then the requires-pro text.
                    secondaryScreenPref.setTitle(secondaryScreenPref.title.toString() + " " + getString(R.string.requires_pro))
                    secondaryScreenPref.onPreferenceClickListener =
                        UpgradePromptClickListener(
                            this,
                            secondaryScreenPref,
                            1
                        )
                } else {
                    // Pro users get MultiModeHandler(14) here instead of the upgrade prompt.
                    secondaryScreenPref.onPreferenceClickListener = MultiModeHandler(14)
                }
            }
        } else if (screenKey == getString(R.string.prefs_key_screen_look)) {
            setToolbarTitle(R.string.prefs_look_and_feel_category)
            val languageListPref = findPreference<ListPreference>(getString(R.string.prefs_key_language))
            if (languageListPref != null) {
                languagePref = languageListPref
                // The opacity and color entries are marked only for non-pro users; pro users keep
                // the behaviour from the resource.
                if (!DeviceUtils.isPro(activity)) {
                    val opacityPref = findPreference<SeekBarPreference>(getString(R.string.prefs_key_overlay_buttons_alpha))
                    if (opacityPref != null) {
                        opacityPref.setTitle(opacityPref.title.toString() + " " + getString(R.string.requires_pro))
                        // This uses a change listener rather than a click listener, so the Boolean
                        // it returns decides whether the new seek-bar value is stored.
                        opacityPref.onPreferenceChangeListener =
                            PreferenceClickListener(this, 11)
                    }
                    val opacityEditTextPref = findPreference<ColorPreferenceCompat>(getString(R.string.prefs_key_overlay_buttons_color))
                    if (opacityEditTextPref != null) {
                        opacityEditTextPref.setTitle(opacityEditTextPref.title.toString() + " " + getString(R.string.requires_pro))
                        opacityEditTextPref.onPreferenceClickListener =
                            PreferenceClickListener(this, 12)
                    }
                }
            }
        } else if (screenKey == getString(R.string.prefs_key_screen_drag_area)) {
            setToolbarTitle(R.string.prefs_category_drag_area)
            // The three drag-area checkboxes get the same suffix-and-prompt treatment. Each passes
            // its own index (3, 4, 5) to UpgradePromptClickListener.
            if (!DeviceUtils.isPro(activity)) {
                val minimizeStackPref = findPreference<CheckBoxPreference>(getString(R.string.prefs_key_drag_area_minimize))
                if (minimizeStackPref != null) {
                    minimizeStackPref.setTitle(minimizeStackPref.title.toString() + " " + getString(R.string.requires_pro))
                    minimizeStackPref.onPreferenceClickListener =
                        UpgradePromptClickListener(
                            this,
                            minimizeStackPref,
                            3
                        )
                }
                val closeStackPref = findPreference<CheckBoxPreference>(getString(R.string.prefs_key_drag_area_close))
                if (closeStackPref != null) {
                    closeStackPref.setTitle(closeStackPref.title.toString() + " " + getString(R.string.requires_pro))
                    closeStackPref.onPreferenceClickListener =
                        UpgradePromptClickListener(
                            this,
                            closeStackPref,
                            4
                        )
                }
                val fullScreenPref = findPreference<CheckBoxPreference>(getString(R.string.prefs_key_drag_area_fullscreen))
                if (fullScreenPref != null) {
                    fullScreenPref.setTitle(fullScreenPref.title.toString() + " " + getString(R.string.requires_pro))
                    fullScreenPref.onPreferenceClickListener =
                        UpgradePromptClickListener(
                            this,
                            fullScreenPref,
                            5
                        )
                }
            }
        } else if (screenKey == getString(R.string.prefs_key_screen_sidebar)) {
            setToolbarTitle(R.string.prefs_sidebar)
            findPreference<Preference>(getString(R.string.prefs_key_sidebar_swipe_area))?.onPreferenceClickListener =
                PreferenceClickListener(this, 3)
            val sidebarConfigPref = findPreference<SwitchPreference>(getString(R.string.prefs_key_sidebar_config))
            // The switch gets a change listener, so each toggle goes through
            // PreferenceClickListener(this, 4) before it is saved.
            sidebarConfigPref?.onPreferenceChangeListener =
                PreferenceClickListener(this, 4)
            if (!DeviceUtils.isPro(activity)) {
                val twoColumnsPref =
                    findPreference<CheckBoxPreference>(getString(R.string.prefs_key_sidebar_2_columns))
                if (twoColumnsPref != null) {
                    twoColumnsPref.setTitle(twoColumnsPref.title.toString() + " " + getString(R.string.requires_pro))
                    twoColumnsPref.onPreferenceClickListener =
                        UpgradePromptClickListener(
                            this,
                            twoColumnsPref,
                            2
                        )
                }
                val sidebarOrientationPref =
                    findPreference<ListPreference>(getString(R.string.prefs_key_sidebar_orientation))
                if (sidebarOrientationPref != null) {
                    sidebarOrientationPref.setTitle(sidebarOrientationPref.title.toString() + " " + getString(R.string.requires_pro))
                    // The orientation list is passed to its own change handler along with the
                    // fragment.
                    sidebarOrientationPref.onPreferenceChangeListener =
                        PreferenceChangeHandler(9, this, sidebarOrientationPref)
                }
            } else {
                val twoColumnsPref =
                    findPreference<CheckBoxPreference>(getString(R.string.prefs_key_sidebar_2_columns))
                val stackBottomPref =
                    findPreference<CheckBoxPreference>(getString(R.string.prefs_key_sidebar_stack_bottom))
                // Only for pro users, changes to the two-columns checkbox go to
                // LinkedPreferenceListener with the stack-bottom checkbox, which is null if that
                // entry is absent.
                twoColumnsPref?.onPreferenceChangeListener = LinkedPreferenceListener(stackBottomPref, 25)
            }
        } else if (screenKey == getString(R.string.prefs_key_screen_global_minimizer)) {
            setToolbarTitle(R.string.prefs_global_minimizer)
            globalMinimizerActive = true
            // The !! throws NullPointerException if the resource lacks the icon entry, so this
            // screen requires it.
            val iconPref = findPreference<Preference>(getString(R.string.prefs_key_global_minimizer_icon))!!
            globalMinimizerIconPref = iconPref
            iconPref.onPreferenceClickListener = PreferenceClickListener(this, 5)
            if (Prefs.getGlobalMinimizerIcon() != null) {
                // The icon is loaded only when a stored icon value exists;
                // PreferenceIconTarget(this, 1) receives the result.
                AppIconLoader.loadIcon(requireContext(), Prefs.getGlobalMinimizerIcon(), PreferenceIconTarget(this, 1))
            }
        } else if (screenKey == getString(R.string.prefs_key_screen_export)) {
            setToolbarTitle(R.string.prefs_export)
            val exportPref = findPreference<Preference>(getString(R.string.prefs_key_export))
            val importPref = findPreference<Preference>(getString(R.string.prefs_key_import))
            exportPref?.onPreferenceClickListener = PreferenceClickListener(this, 0)
            importPref?.onPreferenceClickListener = PreferenceClickListener(this, 1)
        } else if (screenKey == getString(R.string.prefs_key_screen_application)) {
            setToolbarTitle(R.string.prefs_application_category)
            val aboutPref = findPreference<Preference>(getString(R.string.prefs_key_application_about))
            val changelogPref = findPreference<Preference>(getString(R.string.prefs_key_application_changelog))
            val feedbackPref = findPreference<Preference>(getString(R.string.prefs_key_application_feedback))
            // Starts empty, so if the lookup fails the summary reads "Overlays" followed by a
            // trailing space.
            var versionName = ""
            try {
                // The catch covers both the package-not-found case and a null from either !!, and
                // logs the failure instead of crashing the screen.
                versionName = mActivity.packageManager!!.getPackageInfo(
                    mActivity.packageName,
                    0
                )!!.versionName.orEmpty()
            } catch (t: Exception) {
                Logger2.INSTANCE.error(
                    SettingsFragment2::class.java.simpleName,
                    "Can't get app version name", t
                )
            }
            aboutPref?.summary = "Overlays $versionName"
            aboutPref?.onPreferenceClickListener = PreferenceClickListener(this, 6)
            changelogPref?.onPreferenceClickListener = PreferenceClickListener(this, 7)
            feedbackPref?.onPreferenceClickListener = MultiModeHandler(15)
            val troubleShootingCategory =
                findPreference<PreferenceCategory>(getString(R.string.prefs_key_trouble_category))
            val batteryOptimizePref = findPreference<Preference>(getString(R.string.prefs_key_battery_optimize))
            batteryOptimizePref?.onPreferenceClickListener = PreferenceClickListener(this, 8)
            val doNotKillPref = findPreference<Preference>(getString(R.string.prefs_key_dont_kill))
            doNotKillPref?.onPreferenceClickListener = PreferenceClickListener(this, 9)
            val restorePurchasePref = findPreference<Preference>(getString(R.string.prefs_key_restore_purchase))
            // Non-pro users get a click listener on the restore entry; pro users have it removed
            // from the troubleshooting category. If that category is missing, the entry stays
            // without a listener.
            restorePurchasePref?.let {
                if (!DeviceUtils.isPro(activity)) {
                    restorePurchasePref.onPreferenceClickListener =
                        PreferenceClickListener(this, 10)
                } else {
                    troubleShootingCategory?.removePreference(restorePurchasePref)
                }
            }
        } else if (screenKey == getString(R.string.prefs_key_screen_overlay_nav_bar)) {
            // This branch sets no toolbar title, unlike the others, and checks isPro against
            // requireContext instead of activity.
            val interceptPref = findPreference<CheckBoxPreference>(getString(R.string.prefs_key_drag_area_override))
            if (interceptPref != null && !DeviceUtils.isPro(requireContext())) {
                interceptPref.setTitle(
                    interceptPref.title.toString() + " " + getString(
                        R.string.requires_pro
                    )
                )
                // This uses the two-argument constructor, with the preference first and the
                // fragment second.
                interceptPref.onPreferenceClickListener =
                    UpgradePromptClickListener(
                        interceptPref,
                        this
                    )
            }
        }
    }

    fun setToolbarTitle(title: Int) {
        mActivity.supportActionBar?.setTitle(title)
    }

    /**
     * The broadcast goes out before super.onResume, and only if the fragment is still attached to
     * an activity.
     */
    override fun onResume() {
        if (globalMinimizerActive) {
            val activity = activity
            if (activity != null) {
                AppUtils.sendBroadcastToSelf(
                    activity,
                    Intent(OverlayService.GLOBAL_MINIMIZER_SETTINGS_UPDATE_ACTION)
                )
            }
        }
        super.onResume()
    }

    /**
     * The isAdded guard matters because getString needs an attached fragment and this listener can
     * fire for changes made anywhere in the app.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, s: String?) {
        if (isAdded) {
            // Because && stops at the screenKey check, languagePref is read only on the screen
            // that assigns it.
            if (screenKey == getString(R.string.prefs_key_screen_look)
                && s == languagePref.key
            ) {
                showRestartDialog()
                return
            }
            // Theme and default-tab changes open the dialog from any screen, because the key, not
            // the screen, is checked.
            if (s == getString(R.string.prefs_key_selected_theme)) {
                showRestartDialog()
            } else if (s == getString(R.string.prefs_key_default_tab)) {
                showRestartDialog()
            }
        }
    }

    fun showRestartDialog() {
        // There is only a positive button, wired to DialogClickListener(this, 1); the dialog keeps
        // the builder's default cancel behaviour.
        val builder = MaterialAlertDialogBuilder(mActivity)
            .setTitle(getString(R.string.prefs_restart_dialog_title))
            .setPositiveButton(
                android.R.string.ok,
                DialogClickListener(this, 1)
            )
        builder.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 11118 is handled; any other result is ignored.
        when (requestCode) {
            // An empty results array, which an interrupted request can produce, skips the branch.
            // Only the first permission's result is checked.
            11118 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(
                    activity,
                    "Permission denied, can't write/read to/from external storage",
                    Toast.LENGTH_LONG
                ).show()
                // After the toast, the write-storage permission is checked again through
                // PermissionHelper.
                PermissionHelper.checkPermission(
                    requireActivity(),
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            }
        }
    }

    /**
     * Closing the icon dialog without a choice needs no action here.
     */
    override fun onDismissed() {}

    override fun onIconSelected(file: String) {
        // The chosen file is stored as a key/value pair under the global minimizer icon key. The
        // URI is built from 1, the file and that key, and is updated with no selection clause.
        val preferences = ContentValues()
        preferences.put("key", "prefs_global_minimizer_icon")
        preferences.put("value", file)
        AppContext.getContext().contentResolver.update(PrefsUri.buildUri(
            1,
            file,
            "prefs_global_minimizer_icon"
        ), preferences, null, null)
        // The icon is re-read through Prefs instead of using the file argument directly, and is
        // reloaded only if Prefs returns a value.
        if (Prefs.getGlobalMinimizerIcon() != null) {
            AppIconLoader.loadIcon(requireContext(), Prefs.getGlobalMinimizerIcon(), PreferenceIconTarget(this, 1))
        }
    }

    companion object {
        /**
         * The bundle key under which callers must put the screen key before this fragment is
         * created.
         */
        private const val ARG_SCREEN_KEY = "prefScreenKey"
    }
}
